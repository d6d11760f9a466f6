/*
 * Lists the bookmarks of one PDF in a two-column staggered grid and removes expired bookmarks.
 * onCreate first deletes, across all PDFs, every bookmark older than 1095 days, then reads the PDF
 * id from the intent. Each onResume rebuilds the list from the database and installs a new
 * adapter, so changes made on other screens appear on return. This activity is handed to the
 * adapter and the swipe callback as their BookmarkItemListener, and the result launcher routes
 * results through a ProxyHolder bound to it.
 */
package com.ralsatec.pdfreadertools;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import app.merge.BookmarkAdapter;
import bookmark.BookmarkDao;
import app.consent.DateUtils;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import app.core.HostActivity;
import db.RoomSqlQuery;
import dbutil.DbQueryUtil;
import app.handlers.BookmarkSwipeCallback;
import app.listener.BookmarkItemListener;
import app.pdf.model.PdfBookmarkItem;
import app.version.ProxyHolder;
import ads.consent.internal.ColumnIndexUtil;
import app.touch.ItemTouchController;
import recycler.ListItemAnimator;

import java.util.ArrayList;

public class BookmarkListActivity extends HostActivity implements BookmarkItemListener {

    // View
    public BookmarkListActivity activity = null;

    public MyToolbar baseHelper = null;

    public TextView noDataView = null;
    public RecyclerView bookmarkRecycler;

    //Data
    public ArrayList<PdfBookmarkItem> bookmarks = null;
    /**
     * Stays -1 without the extra; the list query then looks for pdfId -1.
     */
    public int pdfId = -1;


    // Constants
    public static final int DEFAULT_CODE = 0;

    // launcher for activities started for a result
    public final androidx.activity.result.ActivityResultLauncher activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProxyHolder(14, this));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);
        activity = BookmarkListActivity.this;
        Log.d("CKH_BookmarkListActivity", "BookmarkListActivity.onCreate() ");

        baseHelper = new MyToolbar(activity);
        baseHelper.setupToolbar();
        new UmpConsentHelper(activity, baseHelper);

        noDataView = findViewById(R.id.tv_bookmark_no_data);

        // Runs once per creation and before the first onResume, so expired rows are deleted before
        // the list is first queried.
        deleteBookmarkAfterDay();

        pdfId = getIntent().getIntExtra("EXTRA_PDF_ID", -1);

    }


    @Override
    public final void onResume() {
        Log.d("CKH_BookmarkListActivity_lifecycle", "onResume() ");
        super.onResume();

        // Called after onCreate and again on every return to this screen, re-reading the database
        // each time.
        displayList( pdfId );
    }


    /**
     * Reads the rows for one PDF on the calling thread and toggles the empty-state text. It then
     * installs a fresh layout manager, animator and adapter on the recycler.
     */
    private void displayList(int currentPdfId) {
        Log.d("CKH_BookmarkListActivity", "displayList() pdfId=" + currentPdfId);

        // Data
        BookmarkDao bookmarkDao = AppDatabase.getInstance(this).bookmarkDao();
        // Highest id first, which puts the most recently inserted bookmark first when ids grow
        // with insertion.
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT * FROM PdfBookmarkItem WHERE pdfId = ? ORDER BY id DESC");
        // The int id is widened to long for binding.
        query.bindLong(1, currentPdfId);
        bookmarkDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueryUtil.query(bookmarkDao.database, query);
        ArrayList<PdfBookmarkItem> list;
        try {
            int viewTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "viewType");
            int idIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "id");
            int pdfIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "pdfId");
            int nameIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "bookmarkName");
            int isSyncIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isSync");
            int atPageIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atPage");
            int createIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "create");
            // Capacity matches the row count, so the list does not grow while it is filled.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int itemId = cursor.getInt(idIndex);
                int itemPdfId = cursor.getInt(pdfIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // Stored as an integer; any non-zero value reads as true.
                boolean isSync = cursor.getInt(isSyncIndex) != 0;
                int itemAtPage = cursor.getInt(atPageIndex);
                long create = cursor.getLong(createIndex);
                PdfBookmarkItem item = new PdfBookmarkItem(itemId, itemPdfId, name, isSync, itemAtPage, create);
                item.viewType = cursor.getInt(viewTypeIndex);
                list.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        bookmarks = list;
        // The empty-state view shows only while there are no rows.
        noDataView.setVisibility(bookmarks.size() > 0 ? View.GONE : View.VISIBLE);


        // View
        bookmarkRecycler = findViewById( R.id.rv_bookmark_list );
        // Two spans laid out vertically, so items fill two columns whose heights can differ.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bookmarkRecycler.setLayoutManager(layoutManager);

        bookmarkRecycler.setItemAnimator(new ListItemAnimator());

        BookmarkAdapter adapter = new BookmarkAdapter(this, bookmarks, this);
        bookmarkRecycler.setAdapter(adapter);

        // The swipe callback and its touch helper are attached once per screen, on the first display.
        if (bookmarkRecycler.mOnItemTouchListeners.isEmpty()) {
            BookmarkSwipeCallback callback = new BookmarkSwipeCallback(this, this, bookmarkRecycler);
            new ItemTouchController(callback);
        }


        Log.d("CKH_BookmarkListActivity", "refreshBookmarkItemList: ");
        // Posting defers the change notification to the recycler's message queue, after the
        // adapter and layout manager set above are in place.
        bookmarkRecycler.post(() -> adapter.notifyDataSetChanged());
    }


    /**
     * Loads every bookmark of every PDF, not only the current one, and deletes each expired row
     * separately on the calling thread.
     */
    private void deleteBookmarkAfterDay() {
        Log.d("CKH_BookmarkListActivity", "deleteBookmarkAfterDay()");

        BookmarkDao bookmarkDao = AppDatabase.getInstance(BookmarkListActivity.this).bookmarkDao();
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM PdfBookmarkItem");
        bookmarkDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueryUtil.query(bookmarkDao.database, query);
        ArrayList<PdfBookmarkItem> bookmarks;
        try {
            int viewTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "viewType");
            int idIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "id");
            int pdfIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "pdfId");
            int nameIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "bookmarkName");
            int isSyncIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isSync");
            int atPageIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atPage");
            int createIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "create");
            bookmarks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int itemId = cursor.getInt(idIndex);
                int itemPdfId = cursor.getInt(pdfIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                boolean isSync = cursor.getInt(isSyncIndex) != 0;
                int itemAtPage = cursor.getInt(atPageIndex);
                long create = cursor.getLong(createIndex);
                PdfBookmarkItem item = new PdfBookmarkItem(itemId, itemPdfId, name, isSync, itemAtPage, create);
                item.viewType = cursor.getInt(viewTypeIndex);
                bookmarks.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }

        // Runs over the fully read list after the cursor is closed, so no delete happens while the
        // cursor is open.
        for (PdfBookmarkItem b : bookmarks) {
            // The limit is 3 * 365 = 1095 days and the test is strict: by the day count
            // daysBetween returns for the create value, 1096 days is deleted and 1095 kept.
            boolean isExpire = DateUtils.daysBetween(b.create) > 365 * 3;

            if (isExpire) {
                b.log();
                bookmarkDao.delete(b);
            }
        }
    }
}
