/*
 * Dispatches the reader screen's buttons by action code: 0 shows file information for the current
 * history entry, 1 shares the open PDF, 2 starts adding a bookmark, and any other code opens the
 * bookmark list. Both bookmark paths depend on historyItem, which identifies the PDF by id, and
 * show a not-supported toast when it is null. The bookmark screens are started through the
 * activity's result launchers, so their results come back to ReadActivity.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralsatec.pdfreadertools.BookmarkAddActivity;
import com.ralsatec.pdfreadertools.BookmarkListActivity;
import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.ReadActivity;
import app.util.ToastUtil;

import java.io.IOException;

public final class ReadActivityClickListener implements View.OnClickListener {
    public final int action;
    public final ReadActivity activity;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                PdfFileUtils.showFileInfo(activity.activity, activity.historyItem);
                break;
            }
            case 1: {
                // success stays false when there is no URI or the open check throws, and either
                // case ends in the same failure toast.
                boolean success = false;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if (activity.fileUri != null) {
                    try {
                        // only checks that the file can still be opened before sharing
                        activity.getContentResolver().openInputStream(activity.fileUri).close();
                        shareIntent.setType("application/pdf");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, activity.fileUri);
                        // The chooser lets the user pick a target app; EXTRA_STREAM carries the
                        // file URI with MIME type application/pdf.
                        activity.startActivity(Intent.createChooser(shareIntent, "Share PDF file "));
                        success = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (!success) ToastUtil.showToast(activity.activity, "Fail to share, please check the file is exist first. Then try again.");
                break;
            }
            case 2: {
                Log.d("CKH_ReadActivity", "addBookMark: 1 ");
                if(activity.historyItem != null) {
                    activity.historyItem.log("CKH_ReadActivity");
                    Log.d("CKH_ReadActivity", "addBookMark: pdfHistoryListItem.id=" + activity.historyItem.id + "  filename=" + activity.historyItem.filename);
                    Intent i = new Intent(activity, BookmarkAddActivity.class);
                    i.putExtra("EXTRA_BOOKMARK_COMMAND", "ADD_NEW");
                    i.putExtra("EXTRA_PDF_ID", activity.historyItem.id);
                    // The new bookmark is pre-set to the page currently shown in pdfView and tied
                    // to the PDF by its history id.
                    i.putExtra("EXTRA_SELECT_AT_PAGE", activity.pdfView.getCurrentPage());
                    activity.bookmarkAddLauncher.launch(i);
                }else{
                    ToastUtil.showToastRes(activity.activity, R.string.bookmark_not_support);
                }
                break;
            }
            default: {
                Log.d("CKH_ReadActivity", "addBookMark: ");
                if(activity.historyItem != null) {
                    Intent i = new Intent(activity, BookmarkListActivity.class);
                    // Only the history id is passed; unlike the add path, no page number goes to
                    // the list screen.
                    i.putExtra("EXTRA_PDF_ID", activity.historyItem.id);
                    activity.bookmarkListLauncher.launch(i);
                }else{
                    ToastUtil.showToastRes(activity.activity, R.string.bookmark_not_support);
                }
                break;
            }
        }
    }
    public ReadActivityClickListener(ReadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
