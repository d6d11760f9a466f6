/*
 * Lists the PDF history stored in the app database and lets the user pin, delete, open or inspect
 * entries. onCreate sets up the toolbar and consent helper, looks up the no-data view and prunes
 * entries whose last read is more than 365 days back; onResume then calls loadHistoryList, which
 * reads pinned rows with a raw query, appends every row from the DAO's getAll and builds a fresh
 * HistoryListAdapter. Row actions arrive through onItemAction; a pin change or a confirmed delete
 * writes to the DAO and calls loadHistoryList again so the list matches the database. Opening an
 * entry hands its URI and id to ReadActivity.
 */
package com.ralsatec.pdfreadertools;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralsatec.pdfreadertools.database.AppDatabase;
import androidx.appcompat.app.AlertDialog;

import app.core.HostActivity;

import recycler.ListItemAnimator;

import db.RoomSqlQuery;

import ads.consent.internal.ColumnIndexUtil;

import app.consent.DateUtils;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;

import app.handlers.PdfFileUtils;

import app.merge.HistoryDao;
import app.merge.HistoryListAdapter;

import app.pdf.model.PdfListItem;

import listeners.HistoryActionListener;

import dbutil.DbQueryUtil;

import java.util.ArrayList;

public class HistoryActivity extends HostActivity implements HistoryActionListener {

    public static final String TAG = "CKH_HistoryActivity";
    public static final String TAG_lc = "CKH_HistoryActivity_lifecycle";

    public HistoryActivity activity = null;
    public MyToolbar toolbar = null;
    public RecyclerView historyListView;
    public TextView noDataView = null;
    public ArrayList historyItems = null;

    /**
     * Rebuilds historyItems and the adapter from scratch each time it runs, which is why it is
     * called from onResume and after every pin change or confirmed delete.
     */
    public final void loadHistoryList() {
        Log.d(TAG, "dispalyList()");
        AppDatabase db = AppDatabase.getInstance(this);
        HistoryDao historyDao = db.historyDao();

        // pinned items first, ordered by atOrder
        String sqlPinCommand = "SELECT * FROM PdfHistoryListItem WHERE ispin = 1 ORDER BY atOrder DESC;";
        // DESC puts the largest atOrder first; pinned rows carry the 10000 offset added in
        // onItemAction.
        RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(0, sqlPinCommand);
        historyDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueryUtil.query(historyDao.database, sqlQuery);
        ArrayList historyList;
        // The column lookups below throw if a column is absent; the finally block still closes the
        // cursor and releases the query in that case.
        try {
            int viewTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "viewType");
            int idIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "id");
            int filenameIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "filename");
            int noteIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "note");
            int uriPdfIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "uriPdf");
            int atOrderIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atOrder");
            int isPinIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isPin");
            int isSyncIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isSync");
            int atPageIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atPage");
            int createIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "create");
            int lastReadIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "lastRead");
            int isFormUrlIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isFormUrl");
            int fileSizeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int infoIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "info");

            // Sized from the row count; each row becomes a PdfListItem, with nullable text columns
            // kept as null and integer flags read as true when non-zero.
            historyList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String filename = cursor.isNull(filenameIndex) ? null : cursor.getString(filenameIndex);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                String uriPdf = cursor.isNull(uriPdfIndex) ? null : cursor.getString(uriPdfIndex);
                long atOrder = cursor.getLong(atOrderIndex);
                Integer isPinValue = cursor.isNull(isPinIndex) ? null : cursor.getInt(isPinIndex);
                Boolean isPin = isPinValue == null ? null : Boolean.valueOf(isPinValue.intValue() != 0);
                boolean isSync = cursor.getInt(isSyncIndex) != 0;
                int atPage = cursor.getInt(atPageIndex);
                long create = cursor.getLong(createIndex);
                long lastRead = cursor.getLong(lastReadIndex);
                boolean isFormUrl = cursor.getInt(isFormUrlIndex) != 0;
                long fileSize = cursor.getLong(fileSizeIndex);
                String info = cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex);
                PdfListItem dbItem = new PdfListItem(id, filename, note, uriPdf, atOrder, isPin.booleanValue(), isSync,
                        atPage, create, lastRead, isFormUrl, fileSize, info);
                // viewType is not a constructor argument, so it is set on the item after
                // construction.
                dbItem.viewType = cursor.getInt(viewTypeIndex);
                historyList.add(dbItem);
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        historyItems = historyList;

        // The whole table is appended after the pinned rows, so the list holds the query rows
        // followed by everything getAll returns.
        ArrayList<PdfListItem> dbItems = (ArrayList<PdfListItem>) historyDao.getAll();
        for (PdfListItem dbItem : dbItems) {
            historyItems.add(dbItem);
            dbItem.log(TAG);
        }

        // The placeholder shows only while there are no rows.
        noDataView.setVisibility(dbItems.size() > 0 ? View.GONE : View.VISIBLE); // No Data Display

        historyListView = findViewById(R.id.rv_history_list);
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        historyListView.setLayoutManager(layoutManager);
        historyListView.setItemAnimator(new ListItemAnimator());
        // A new adapter is created on each reload instead of updating the old one, so the list
        // shows exactly the freshly read items.
        HistoryListAdapter mAdapter = new HistoryListAdapter(this, historyItems, this);
        historyListView.setAdapter(mAdapter);
    }

    /**
     * Handles actions 6 (pin), 4 (delete), 7 (open) and 8 (info). Any other action does nothing
     * beyond logging.
     */
    public final void onItemAction(PdfListItem item, int action) {
        Log.d(TAG, "onActionClick(): shoppingListItem:" + item.filename + "  action:" +  action);
        String filename = item.filename;

        if (action == 6) { // toggle pin
            Log.d(TAG, "onPin(): shoppingListItem:" + filename);

            AppDatabase db = AppDatabase.getInstance(this);
            HistoryDao historyDao = db.historyDao();
            // Moves atOrder across the 10000 mark to match the pin flag already on the item:
            // pinning atOrder 42 stores 10042, unpinning 10042 stores 42. Values already on the
            // matching side, including exactly 10000 when unpinning, stay unchanged.
            long orderBy;
            // pinned items are kept above 10000 in atOrder
            if (item.isPin) {
                orderBy = item.atOrder;
                if (orderBy < 10000L) {
                    orderBy += 10000L;
                    item.atOrder = orderBy;
                }
            } else {
                orderBy = item.atOrder;
                if (orderBy > 10000L) {
                    orderBy -= 10000L;
                    item.atOrder = orderBy;
                }
            }
            // The item is written back first, then the list is reloaded so the row's position
            // reflects its new atOrder.
            historyDao.update(item);

            loadHistoryList(); // refesh this activityt
        } else if (action == 4) { // delete
            Log.d(TAG, "ivDelete(): shoppingListItem:" + filename);

            // Deletion waits for confirmation: No only cancels the dialog, while Yes deletes the
            // row through a fresh DAO and reloads the list.
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setIcon(getResources().getDrawable(R.drawable.ic_icon_main_x30));
            dialog.setTitle(getString(R.string.delete_history_list_title));
            dialog.setMessage(getString(R.string.delete_history_list_msg));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.delete_history_list_No),
                             new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.cancel();
                                 }
                             });
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.delete_history_list_Yes),
                             new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {
                                     AppDatabase db = AppDatabase.getInstance(activity);
                                     HistoryDao historyDao = db.historyDao();
                                     historyDao.delete(item);
                                     loadHistoryList(); // refesh this activityt
                                 }
                             });
            dialog.show();
        } else if (action == 7) { // open in reader
            String uriPdf = item.uriPdf;
            Log.d(TAG, "onActionClick: uriPdf=" + uriPdf);
            // The entry's URI travels as a string extra with the COMMAND_HISTORY_URI command, plus
            // the row id under EXTRA_pdfHistoryListItem_ID, and read and write grant flags are
            // added to the intent.
            Intent pdfReaderIntent = new Intent(this, ReadActivity.class);
            pdfReaderIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfReaderIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            pdfReaderIntent.putExtra("COMMAND", "COMMAND_HISTORY_URI");
            pdfReaderIntent.putExtra("EXTRA_URI", uriPdf);

            pdfReaderIntent.putExtra("EXTRA_pdfHistoryListItem_ID", item.id);
            startActivity(pdfReaderIntent);
        } else if (action == 8) { // file info
            PdfFileUtils.showFileInfo(activity, item);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        activity = this;
        Log.d(TAG, "MenuActivity.onCreate() ");

        toolbar = new MyToolbar(activity, "History");
        toolbar.setupToolbarWithBack();

        new UmpConsentHelper(activity, toolbar);

        // check whether the setting icon resource can be resolved
        Resources resources;
        // When the package name equals this string the activity's own resources are used;
        // otherwise the package manager is asked, and a missing package leaves resources null.
        if ("com.ralsatec.pdfreadertools:id/".equals(activity.getPackageName())) {
            resources = activity.getResources();
        } else {
            try {
                resources = activity.getPackageManager().getResourcesForApplication("com.ralsatec.pdfreadertools:id/");
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("e", "com.ralsatec.pdfreadertools:id/does not contain 2131296585 ... " + e.getMessage());
                resources = null;
            }
        }
        // This flag only feeds the log line below and does not change the screen.
        boolean isMenuSettingIdShow;
        if (resources != null) {
            try {
                activity.getResources().getResourceName(R.id.iv_setting_icon);
                isMenuSettingIdShow = true;
            } catch (Resources.NotFoundException e) {
                isMenuSettingIdShow = false;
            }
        } else {
            isMenuSettingIdShow = false;
        }
        Log.d(TAG, isMenuSettingIdShow ? "we found R.id.iv_setting_icon" : "R.id.iv_setting_icon not found");

        noDataView = findViewById(R.id.tv_history_no_data);

        // Runs in onCreate, before onResume calls loadHistoryList, so pruned entries never reach
        // the first displayed list.
        deleteHistoryAfterDay();
    }

    /**
     * Reads every row through getAll and deletes, one at a time, each entry whose lastRead gives
     * more than 365 from DateUtils.daysBetween: a result of 366 is removed, 365 is kept.
     */
    private void deleteHistoryAfterDay() {
        Log.d(TAG, "deleteHistoryAfterDay() 33");
        AppDatabase db = AppDatabase.getInstance(this);
        HistoryDao historyDao = db.historyDao();

        ArrayList<PdfListItem> dbItems = (ArrayList<PdfListItem>) historyDao.getAll();
        for (PdfListItem dbItem : dbItems) {
            long daysApart = DateUtils.daysBetween(dbItem.lastRead);
            boolean isOverOneYear = daysApart > 365;
            if (isOverOneYear) {
                dbItem.log(TAG);
                historyDao.delete(dbItem);
            }
        }
    }

    @Override
    public final void onResume() {
        Log.d(TAG_lc, "onResume() ");
        super.onResume();

        // Reloading here means that returning from ReadActivity or any other screen shows the
        // current database contents.
        loadHistoryList();
    }
}
