/*
 * Opens a PDF from a content URI with PdfiumCore on a background thread, then, on the UI thread,
 * installs the result in a PDFView and records the visit in the PdfHistoryListItem table.
 * doInBackground builds a PdfFile from the view's current size and layout settings and returns any
 * failure as a value instead of throwing it. onPostExecute uses that value to pick a path: on
 * failure it asks the hosting ReadActivity for a password or shows a toast. On success it starts
 * rendering, then updates the matching history row or inserts a new one once a persistable URI
 * grant is held. The cancelled flag, set by onCancelled, stops a late result from being installed.
 */
package app.pdf.loader;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.ReadActivity;
import com.ralsatec.pdfreadertools.database.AppDatabase;
import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.Callbacks;
import app.merge.HistoryDao;
import app.storage.PdfHistoryInsertAdapter;
import db.RoomSqlQuery;
import ads.consent.internal.ColumnIndexUtil;
import app.dialog.DialogTags;
import app.dialog.DoNotShowAgainListener;
import document.DocumentMeta;
import document.PdfDocumentData;
import layout.DefaultPageLayoutHandler;
import layout.PageLayoutHandler;
import app.pdf.model.PdfInfo;
import app.pdf.model.PdfListItem;
import dbutil.DbQueryUtil;
import app.version.ProxyHolder;
import app.sqlite.SupportSqliteStatement;
import app.util.ToastUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * The Throwable result carries the whole outcome: null means the PdfFile was built, and anything
 * else is the failure that stopped it.
 */
public final class DocumentLoadTask extends AsyncTask<Void, Void, Throwable> {
    /**
     * The only constructor sets this to null, and it is passed to PdfFile unchanged.
     */
    public final int[] pageNumbers;
    public final PdfiumCore pdfiumCore;
    public final String password;
    /**
     * doInBackground casts target to Uri, so any other kind of target fails there with a
     * ClassCastException that is returned as the error.
     */
    public final ProxyHolder pdfSource;
    /**
     * Written on the worker thread in doInBackground and read in onPostExecute; AsyncTask runs
     * these two in that order, so the read sees the finished object.
     */
    public PdfFile pdfFile;
    /**
     * Checked only in the success branch of onPostExecute, so a cancelled task still reports
     * errors but never installs a document.
     */
    public boolean cancelled;
    /**
     * A weak reference, so a pending task does not keep the view alive; both phases look it up
     * again and do nothing useful once it is gone.
     */
    public final WeakReference<PDFView> viewRef;

    /**
     * Only stores its arguments; no file is opened until the task is executed.
     */
    public DocumentLoadTask(ProxyHolder pdfSource, String password, PDFView pdfView, PdfiumCore pdfiumCore) {
        this.pdfSource = pdfSource;
        pageNumbers = null;

        cancelled = false;
        viewRef = new WeakReference<>(pdfView);
        this.password = password;
        this.pdfiumCore = pdfiumCore;
    }

    /**
     * Catching Throwable means a wrong password, an unreadable URI or a bad cast all reach
     * onPostExecute as a value instead of ending the worker thread.
     */
    @Override
    public Throwable doInBackground(Void... params) {
        Throwable error;
        try {
            PDFView pdfView = viewRef.get();
            if(pdfView != null) {
                // pdfSource.target is cast to Uri, so only URI sources work here, and the file is
                // opened read-only.
                PdfDocumentData pdfDocument = pdfiumCore.newDocument(
                        pdfView.getContext().getContentResolver().openFileDescriptor((Uri) pdfSource.target, "r"),
                        password);
                // Layout inputs are read from the view at this moment: fit policy, pixel width and
                // height, scroll direction, spacing, auto spacing and per-page fitting.
                pdfFile = new PdfFile(
                        pdfiumCore,
                        pdfDocument,
                        pdfView.getPageFitPolicy(),
                        new Size(pdfView.getWidth(), pdfView.getHeight()),
                        pageNumbers,
                        pdfView.swipeVertical,
                        pdfView.getSpacingPx(),
                        pdfView.autoSpacing,
                        pdfView.fitEachPage
                );
                error = null;
            } else {
                // Once the reference is cleared it stays cleared, so onPostExecute also finds no
                // view and this error is dropped there.
                error = new NullPointerException("pdfView == null");
            }
        } catch (Throwable t) {
            error = t;
        }
        return error;
    }

    /**
     * Runs on the UI thread with the value doInBackground returned, so view fields, dialogs and
     * toasts can be touched directly.
     */
    @Override
    public void onPostExecute(Throwable t) {
        PDFView pdfView = viewRef.get();
        if(pdfView != null) {
            if(t != null) {
                // error state
                pdfView.state = 4;
                // The error listener is read before recycle() and invalidate() run on the view.
                OnErrorListener listener = pdfView.callbacks.onErrorListener;
                pdfView.recycle();
                pdfView.invalidate();
                // The listener is cast to ReadActivity below, so a listener of any other type
                // throws ClassCastException here.
                if (listener != null) {
                    Log.d("DEV_ReadActivity", "onError()  t.getMessage() = " + t.getMessage());
                    // Password failures are recognised only by this message text. Any other error,
                    // or the same failure worded differently, is told in a toast with no prompt shown.
                    if (t.getMessage() != null && t.getMessage().contains("Password required or incorrect password")) {
                        // A null decryptPassword means no password has been tried yet, so the
                        // plain prompt is shown; otherwise the last one was wrong and the retry
                        // prompt is shown.
                        if(((ReadActivity) listener).decryptPassword == null) {
                            ((ReadActivity) listener).obtainPdfPassword(R.string.input_password_title);
                        }else {
                            // 密碼輸入錯誤
                            ((ReadActivity) listener).obtainPdfPassword(R.string.input_password_title_again);
                            // The toast goes with the retry prompt only, never with the first
                            // request.
                            ToastUtil.showToast(((ReadActivity) listener).activity, R.string.input_password_incorrect);
                        }
                    } else {
                        ToastUtil.showToast(((ReadActivity) listener).activity, "Error to open file, please try again.");
                    }
                }else {
                    // Without a listener the failure is only logged and the user sees no message.
                    Log.e("PDFView", "load pdf error", t);
                }

            }else if(!cancelled) {
                // Reached only when loading succeeded and the task was not cancelled; a cancelled
                // success leaves the view's state and pdfFile untouched.
                PdfFile localPdf = pdfFile;
                // loaded state
                pdfView.state = 2;
                pdfView.pdfFile = localPdf;
                // A Thread can be started only once, so the isAlive check keeps a second load on
                // the same view from calling start() again, which would throw
                // IllegalThreadStateException.
                if (!pdfView.renderingHandlerThread.isAlive()) {
                    pdfView.renderingHandlerThread.start();
                }
                // Each load makes a new handler bound to the rendering thread's looper and sets it
                // running before anything can ask for pages.
                pdfView.renderingHandler = new PdfRenderHandler(pdfView.renderingHandlerThread.getLooper(), pdfView);
                pdfView.renderingHandler.running = true;

                // The scroll handle is optional; only when it is present is it laid out against
                // this view and marked ready.
                PageLayoutHandler phl = pdfView.scrollHandle;
                if (phl != null) {
                    ((DefaultPageLayoutHandler) phl).setupLayout(pdfView);
                    pdfView.isScrollHandleInit = true;
                }

                // Gestures are enabled only now, after pdfFile and the rendering handler are in
                // place.
                pdfView.dragPinchManager.enabled = true;
                Callbacks callback = pdfView.callbacks;
                OnLoadCompleteListener loadComplete = callback.onLoadCompleteListener;
                if (loadComplete != null) {
                    // Metadata is read through the activity's own pdfView field and here is only
                    // logged; the same values are read again when a new history row is built.
                    DocumentMeta documentMeta = ((ReadActivity) loadComplete).pdfView.getDocumentMeta();

                    Log.e("DEV_ReadActivity", "title = " + documentMeta.title);
                    Log.e("DEV_ReadActivity", "author = " + documentMeta.author);
                    Log.e("DEV_ReadActivity", "subject = " + documentMeta.subject);
                    Log.e("DEV_ReadActivity", "keywords = " + documentMeta.keywords);
                    Log.e("DEV_ReadActivity", "creator = " + documentMeta.creator);
                    Log.e("DEV_ReadActivity", "producer = " + documentMeta.producer);
                    Log.e("DEV_ReadActivity", "creationDate = " + documentMeta.creationDate);
                    Log.e("DEV_ReadActivity", "modDate = " + documentMeta.modDate);

                    /*** 更新 ItemList 資料 ***/
                    // 取得資料庫
                    HistoryDao historyDao = AppDatabase.getInstance(((ReadActivity) loadComplete)).historyDao();

                    // 取得資料庫中最大的 AtOrder 值
                    RoomSqlQuery maxOrderQuery = RoomSqlQuery.acquire(0, "SELECT MAX(atOrder) FROM PdfHistoryListItem");
                    // Finds the largest atOrder so the file opened now can be placed above every
                    // other entry.
                    historyDao.database.assertNotMainThread();
                    Cursor maxOrderCursor = DbQueryUtil.query(historyDao.database, maxOrderQuery);
                    long numOfValues;
                    try {
                        // If the largest stored atOrder is 7, numOfValues becomes 7 and the entry
                        // saved below gets 8; when no row comes back it stays 0, so the entry gets
                        // 1.
                        if (maxOrderCursor.moveToFirst()) {
                            numOfValues = maxOrderCursor.getLong(0);
                        } else {
                            numOfValues = 0L;
                        }
                    } finally {
                        // Closing the cursor and releasing the query in finally frees both even if
                        // reading the value throws.
                        maxOrderCursor.close();
                        maxOrderQuery.release();
                    }

                    // 取得資料庫中符合檔案名稱
                    String filePath = ReadActivity.filePath;
                    // The path is compared exactly, case included, so only its own row matches.
                    // LIMIT 1 keeps only the first matching row.
                    RoomSqlQuery findQuery = RoomSqlQuery.acquire(1, "SELECT * FROM PdfHistoryListItem WHERE filename = ? LIMIT 1");
                    if (filePath == null) {
                        // A null path binds NULL, which = never matches. The lookup then finds
                        // nothing and the new-entry branch runs.
                        findQuery.bindNull(1);
                    } else {
                        findQuery.bindString(1, filePath);
                    }
                    historyDao.database.assertNotMainThread();
                    Cursor itemCursor = DbQueryUtil.query(historyDao.database, findQuery);
                    PdfListItem foundItem;
                    try {
                        // Every column index is looked up by name before any row is read, so a
                        // table that lacks one of these columns throws here, even when no row
                        // matches.
                        int viewTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "viewType");
                        int idIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "id");
                        int filenameIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "filename");
                        int noteIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "note");
                        int uriPdfIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "uriPdf");
                        int atOrderIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "atOrder");
                        int isPinIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "isPin");
                        int isSyncIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "isSync");
                        int atPageIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "atPage");
                        int createIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "create");
                        int lastReadIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "lastRead");
                        int isFormUrlIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "isFormUrl");
                        int fileSizeIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "fileSize");
                        int infoIndex = ColumnIndexUtil.getColumnIndexOrThrow(itemCursor, "info");
                        // Only the first row is read; with no row, foundItem stays null and the
                        // insert path below is taken.
                        if (itemCursor.moveToFirst()) {
                            int id = itemCursor.getInt(idIndex);
                            // Text columns may hold NULL and are read as null Java strings, not as
                            // empty text.
                            String filename = itemCursor.isNull(filenameIndex) ? null : itemCursor.getString(filenameIndex);
                            String note = itemCursor.isNull(noteIndex) ? null : itemCursor.getString(noteIndex);
                            String uriPdf = itemCursor.isNull(uriPdfIndex) ? null : itemCursor.getString(uriPdfIndex);
                            long atOrder = itemCursor.getLong(atOrderIndex);
                            Integer isPinValue;
                            if (itemCursor.isNull(isPinIndex)) {
                                isPinValue = null;
                            } else {
                                isPinValue = itemCursor.getInt(isPinIndex);
                            }
                            // isPin is stored as an integer: NULL stays null, 0 becomes false and
                            // any other value becomes true.
                            Boolean isPin = isPinValue == null ? null : Boolean.valueOf(isPinValue.intValue() != 0);
                            boolean isSync = itemCursor.getInt(isSyncIndex) != 0;
                            int atPage = itemCursor.getInt(atPageIndex);
                            long createTime = itemCursor.getLong(createIndex);
                            long lastReadTime = itemCursor.getLong(lastReadIndex);
                            boolean isFormUrl = itemCursor.getInt(isFormUrlIndex) != 0;
                            long fileSize = itemCursor.getLong(fileSizeIndex);
                            String info = itemCursor.isNull(infoIndex) ? null : itemCursor.getString(infoIndex);
                            // viewType is not a constructor argument, so it is set on the built
                            // item as a separate step.
                            foundItem = new PdfListItem(id, filename, note, uriPdf, atOrder, isPin.booleanValue(), isSync,
                                    atPage, createTime, lastReadTime, isFormUrl, fileSize, info);
                            foundItem.viewType = itemCursor.getInt(viewTypeIndex);
                        } else {
                            foundItem = null;
                        }
                    } finally {
                        itemCursor.close();
                        // The cursor and query are released in finally, so a failed row read does
                        // not keep them held.
                        findQuery.release();
                    }
                    ((ReadActivity) loadComplete).historyItem = foundItem;
                    // An existing row gets the current time as lastRead and atOrder max + 1, which
                    // moves it to the top, and is written back; the path, note and pin flag are
                    // kept.
                    if(((ReadActivity) loadComplete).historyItem != null) {
                        ((ReadActivity) loadComplete).historyItem.lastRead = new Date().getTime();
                        ((ReadActivity) loadComplete).historyItem.atOrder = numOfValues + 1;
                        historyDao.update(((ReadActivity) loadComplete).historyItem);
                    }else {
                        // 檢查儲存權限是否還有效
                        boolean hasPermission = false;
                        // No row exists for this path, so a lasting read and write grant on
                        // fileUri is needed before one is saved.
                        ContentResolver cr = ((ReadActivity) loadComplete).activity.getContentResolver();
                        try {
                            // takePersistableUriPermission throws SecurityException when the URI
                            // was not granted in a form that can be kept; that is caught below and
                            // leaves hasPermission false.
                            cr.takePersistableUriPermission(( (ReadActivity) loadComplete).fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The grant is confirmed by scanning the persisted list for an exact
                            // Uri match instead of trusting the call alone.
                            for (UriPermission uriPermission : cr.getPersistedUriPermissions()) {
                                if (uriPermission.getUri().equals(((ReadActivity) loadComplete).fileUri)) {
                                    hasPermission = true;
                                }
                            }
                        } catch (SecurityException e) {
                            Log.d("DEV_ReadActivity", "obtainDurablePermission(): getContentResolver().takePersistableUriPermission() Exception.");
                            Log.d("DEV_ReadActivity", "obtainDurablePermission(): " + e.toString());
                            Log.d("DEV_ReadActivity", "obtainDurablePermission(): " + ( (ReadActivity) loadComplete).fileUri.toString());
                            e.printStackTrace();
                        }
                        // Without a lasting grant no history row is written, and this branch only
                        // informs the user.
                        if (!hasPermission) {
                            ReadActivity hostActivity = ( (ReadActivity) loadComplete).activity;
                            String message = hostActivity.getResources().getString(R.string.inform_no_persistable_permission);
                            Context baseContext = hostActivity.getBaseContext();
                            // The message is shown only while this stored flag is false; it
                            // defaults to false, so the dialog appears until the flag is set.
                            boolean isDoNotDisplay = baseContext.getSharedPreferences("com.mno.preference_file_keyPDF Reader and Tools",
                                    Context.MODE_PRIVATE).getBoolean("PREFERENCE_FILE_KEY_is_do_not_display", false);
                            Log.d(DialogTags.TAG, "MyCheckDialog() isDoNotDisplay=" + isDoNotDisplay);
                            if (!isDoNotDisplay) {
                                AlertDialog dialog = new AlertDialog.Builder(hostActivity).create();
                                View dialogView = hostActivity.getLayoutInflater().inflate(R.layout.dialog_check, null);
                                CheckBox checkBox = dialogView.findViewById(R.id.cb_dialog_check);
                                ((TextView) dialogView.findViewById(R.id.tv_dialog_check_msg)).setText(message);
                                ((Button) dialogView.findViewById(R.id.bt_dialog_check_ok))
                                        .setOnClickListener(v -> dialog.dismiss());
                                dialog.setIcon(R.drawable.ic_icon_main_x24);
                                dialog.setView(dialogView);
                                // The OK button only dismisses the dialog; this listener, given
                                // the checkbox and base context, is what runs when it closes.
                                dialog.setOnDismissListener(new DoNotShowAgainListener(checkBox, baseContext));
                                dialog.show();
                            }
                            ( (ReadActivity) loadComplete).addBookmarkButton.setVisibility(View.GONE);
                            ( (ReadActivity) loadComplete).showBookmarkButton.setVisibility(View.GONE);
                        } else {
                            // 新增至資料庫 PdfListItem
                            String uri = ( (ReadActivity) loadComplete).fileUri.toString();
                            // create and lastRead come from two separate Date calls, so they can
                            // differ by a millisecond.
                            long create = new Date().getTime();
                            long lastRead = new Date().getTime();
                            long filesize;
                            try {
                                AssetFileDescriptor file2 = ( (ReadActivity) loadComplete).getApplicationContext().getContentResolver().openAssetFileDescriptor(( (ReadActivity) loadComplete).fileUri, "r");
                                // The size is stored as bytes / 1000 with integer division:
                                // 1,536,000 bytes gives 1536, and 999 bytes gives 0.
                                filesize = file2.getLength() / 1000;
                                file2.close();
                            } catch (IOException err) {
                                // The IOException is rethrown unchecked, so it leaves
                                // onPostExecute before any row is inserted and before jumpTo runs.
                                throw new RuntimeException(err);
                            }
                            String serialize;
                            // Only files opened from inside the app store their metadata; files
                            // from an external intent store an empty PdfInfo.
                            if(!( (ReadActivity) loadComplete).isExternalIntent) {
                                DocumentMeta mataData = ( (ReadActivity) loadComplete).pdfView.getDocumentMeta();
                                Log.e("DEV_ReadActivity", "title = " + mataData.title);
                                Log.e("DEV_ReadActivity", "author = " + mataData.author);
                                Log.e("DEV_ReadActivity", "subject = " + mataData.subject);
                                Log.e("DEV_ReadActivity", "keywords = " + mataData.keywords);
                                Log.e("DEV_ReadActivity", "creator = " + mataData.creator);
                                Log.e("DEV_ReadActivity", "producer = " + mataData.producer);
                                Log.e("DEV_ReadActivity", "creationDate = " + mataData.creationDate);
                                Log.e("DEV_ReadActivity", "modDate = " + mataData.modDate);
                                serialize = new PdfInfo(
                                        mataData.title,
                                        mataData.author,
                                        mataData.subject,
                                        mataData.keywords,
                                        mataData.creator,
                                        mataData.producer,
                                        mataData.creationDate,
                                        mataData.modDate
                                ).serialize();
                            }else {
                                serialize = new PdfInfo().serialize();
                            }

                            Log.e("DEV_ReadActivity", "info = " + serialize);
                            // The new item is also stored as the activity's historyItem, with
                            // atOrder max + 1 so it sorts above every existing entry.
                            PdfListItem newItem = ( (ReadActivity) loadComplete).historyItem = new PdfListItem(filePath, uri, numOfValues + 1, create, lastRead, ( (ReadActivity) loadComplete).isExternalIntent, filesize, serialize);
                            historyDao.database.assertNotMainThread();
                            // The insert runs in a transaction: setTransactionSuccessful marks it
                            // for commit at endTransaction, and an exception skips that mark so
                            // nothing is written.
                            historyDao.database.beginTransaction();
                            long lastId;
                            try {
                                PdfHistoryInsertAdapter insertAdapter = historyDao.insertionAdapter;
                                // The prepared statement comes from the adapter and is handed back
                                // in finally, even if binding or the insert throws.
                                SupportSqliteStatement statement = insertAdapter.acquire();
                                try {
                                    insertAdapter.bind(statement, newItem);
                                    lastId = statement.executeInsert();
                                } finally {
                                    insertAdapter.release(statement);
                                }
                                historyDao.database.setTransactionSuccessful();
                            } finally {
                                historyDao.database.endTransaction();
                            }
                            ( (ReadActivity) loadComplete).historyItem.id = (int) lastId;

                        }
                    }
                }

                // Runs after every successful, non-cancelled load, whether or not a listener was
                // set and whether the history row was updated, inserted or skipped.
                pdfView.jumpTo(pdfView.defaultPage);
            }
        }
    }

    /**
     * Only sets the flag; whatever doInBackground has already built is left in pdfFile and is not
     * installed.
     */
    @Override
    public void onCancelled() {
        cancelled = true;
    }

}
