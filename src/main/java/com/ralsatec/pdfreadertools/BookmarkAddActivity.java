/*
 * Builds the add-or-edit screen for a single PDF bookmark. onCreate reads a command extra. For
 * "ADD_NEW" it takes the page and PDF id from the intent. For "EDIT" it loads one PdfBookmarkItem
 * by id from the database on the calling thread, then prefills the name and relabels the buttons
 * as update and cancel. In both cases the page field is filled last, and the two buttons get
 * BookmarkAddClickListener instances that receive this activity and can reach its public input and
 * data fields.
 */
package com.ralsatec.pdfreadertools;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import bookmark.BookmarkDao;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import db.RoomSqlQuery;
import dbutil.DbQueryUtil;
import handlers.BookmarkAddClickListener;
import app.pdf.model.PdfBookmarkItem;
import ads.consent.internal.ColumnIndexUtil;

public class BookmarkAddActivity extends HostActivity {

    public BookmarkAddActivity activity = null;

    public MyToolbar baseHelper = null;

    public EditText atPageInput = null;
    public EditText bookmarkNameInput = null;
    public Button addButton = null;
    public Button backButton = null;

    //Data
    public int atPage = -1;
    /**
     * Stays -1 unless the ADD_NEW extras supply it; the EDIT branch of onCreate never sets it.
     */
    public int pdfId = -1;
    /**
     * Set only in EDIT mode; -1 means no bookmark id was passed.
     */
    public int bookmarkId = -1;
    public String bookmarkCommand = "ADD_NEW";
    public PdfBookmarkItem bookmark = null;


    // Constants
    public static final int DEFAULT_CODE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_add);
        activity = BookmarkAddActivity.this;
        Log.d("CKH_BookmarkAddActivity", "onCreate: BookmarkAddActivity() ");

        baseHelper = new MyToolbar(activity);
        baseHelper.setupToolbar();
        new UmpConsentHelper(activity, baseHelper);

        atPageInput = findViewById(R.id.et_at_page);
        bookmarkNameInput = findViewById(R.id.et_bookmark_name);
        addButton = findViewById( R.id.bt_add );
        backButton = findViewById( R.id.bt_back );


        Intent inIntent = getIntent();
        // The launching intent must carry this extra: a missing extra yields null, and the
        // equalsIgnoreCase call below then throws.
        bookmarkCommand = inIntent.getStringExtra("EXTRA_BOOKMARK_COMMAND");

        if ( bookmarkCommand.equalsIgnoreCase( "ADD_NEW" ) )
        {
            atPage = inIntent.getIntExtra( "EXTRA_SELECT_AT_PAGE", -1);
            pdfId = inIntent.getIntExtra("EXTRA_PDF_ID", -1);

            // The incoming page is shown one higher, so an extra of 4 displays as 5, and a missing
            // extra (-1) displays as 0.
            atPage = atPage + 1;

            Log.d("CKH_BookmarkAddActivity", "onCreate: pdfId=" + pdfId + "  atPage=" + atPage );
        }
        else if ( bookmarkCommand.equalsIgnoreCase( "EDIT" ) )
        {
            Log.d("CKH_BookmarkAddActivity", "onCreate: BOOKMARK_COMMAND_EDIT pdfId=" + pdfId + "  atPage=" + atPage );

            bookmarkId = inIntent.getIntExtra("EXTRA_BOOKMARK_ID", -1);

            // query the bookmark by id
            BookmarkDao bookmarkDao = AppDatabase.getInstance(BookmarkAddActivity.this).bookmarkDao();
            long id = bookmarkId;
            // One bind argument; the acquired query goes back to its pool through release in the
            // finally block.
            RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT * FROM PdfBookmarkItem WHERE id = ? LIMIT 1");
            query.bindLong(1, id);
            bookmarkDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DbQueryUtil.query(bookmarkDao.database, query);
            PdfBookmarkItem found;
            try {
                // Indexes are resolved once by column name before any row is read, and a missing
                // column throws instead of yielding -1.
                int viewTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "viewType");
                int idIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "id");
                int pdfIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "pdfId");
                int nameIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "bookmarkName");
                int isSyncIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isSync");
                int atPageIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atPage");
                int createIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "create");
                found = null;
                // moveToFirst is false when no row has this id, which leaves found null.
                if (cursor.moveToFirst()) {
                    int itemId = cursor.getInt(idIndex);
                    int itemPdfId = cursor.getInt(pdfIdIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    boolean isSync = cursor.getInt(isSyncIndex) != 0;
                    int itemAtPage = cursor.getInt(atPageIndex);
                    long create = cursor.getLong(createIndex);
                    found = new PdfBookmarkItem(itemId, itemPdfId, name, isSync, itemAtPage, create);
                    found.viewType = cursor.getInt(viewTypeIndex);
                }
            } finally {
                // Runs even if reading a column throws, so the cursor is closed and the pooled
                // query released on every path.
                cursor.close();
                query.release();
            }
            bookmark = found;

            // EDIT needs an existing id: with no matching row, bookmark is null and this line
            // throws. The stored page is used as is, without the +1 applied in ADD_NEW.
            atPage = bookmark.atPage;

            bookmarkNameInput.setText(bookmark.bookmarkName);
            addButton.setText(R.string.btn_name_update);
            backButton.setText(R.string.btn_name_cancel);
        }


        //Data
        atPageInput.setText(Integer.toString(atPage));

        //Handler
        addButton.setOnClickListener(new BookmarkAddClickListener(this, 0));
        // Both buttons use one listener class; code 0 marks the add/update button above and 1 this
        // back/cancel button.
        backButton.setOnClickListener(new BookmarkAddClickListener(this, 1));

    }
}
