package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.SplitActivity;
import com.ralsatec.pdfreadertools.SplitEditActivity;
import androidx.appcompat.app.AlertDialog;
import app.model.UriNamePair;
import app.pdf.model.PageSelection;
import app.consent.FileNames;
import app.consent.StringResources;

/**
 * One click handler for SplitActivity views. `action` 0 picks a PDF, 1 changes the PDF with a
 * confirm step, 2 opens the current PDF, 3 adds a split item, 4 runs the split, 5 confirms
 * leaving, and any other value only logs.
 */
public final class SplitClickListener implements View.OnClickListener {
    public final int action;
    public final SplitActivity activity;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final SplitActivity a = this.activity;
                a.pickPdfFile();
                break;
            }
            case 1: {
                final SplitActivity a = this.activity;
                Log.d("CKH_SplitActivity", "changeSelectedPdfWithConfirm()");
                // Confirmation is asked only when split items would be lost. Yes (listener 0)
                // picks a new file; cancel (listener 4) only dismisses.
                if(a.splitItems != null && a.splitItems.size() > 0) {
                    SplitActivity context = a.activityContext;
                    AlertDialog ad = new AlertDialog.Builder(context).create();
                    ad.setIcon(a.getResources().getDrawable(R.drawable.ic_icon_main_x30));
                    ad.setTitle(a.getString(R.string.split_change_pdf_dialog_title));
                    ad.setMessage(a.getString(R.string.split_change_pdf_dialog_msg));
                    ad.setButton(DialogInterface.BUTTON_NEGATIVE, a.getString(R.string.btn_name_cancel), new SplitDialogListener(a, 4));
                    ad.setButton(DialogInterface.BUTTON_POSITIVE, a.getString(R.string.btn_name_yes), new SplitDialogListener(a, 0));
                    ad.show();
                }else{
                    a.pickPdfFile();
                }
                break;
            }
            case 2: {
                final SplitActivity a = this.activity;
                PdfFileUtils.openPdfUri(a.activityContext, a.pdfUri);
                break;
            }
            case 3: {
                final SplitActivity a = this.activity;
                Log.d("CKH_SplitActivity", "addNewPath() ");
                UriNamePair p = PdfFileUtils.queryFileInfo(a.activityContext.getContentResolver(), a.pdfUri);
                String filename = FileNames.stripPdfExtension(p.name);
                // The base name is cut to its first 8 characters, then the split label, the item
                // number and the file type are appended. Example: with 2 existing items,
                // "annual_report" becomes "annual_r" plus the label, 3, and the type.
                if(filename.length() >= 8){
                    filename = filename.substring(0,8);
                }
                filename = filename + StringResources.getStringResource(a.activityContext, R.string.split_split_file_name) + (a.splitItems.size() + 1) +
                        StringResources.getStringResource(a.activityContext, R.string.pdf_file_type);
                // The new item covers all totalPages pages and is edited in SplitEditActivity
                // before it is used.
                PageSelection splitItem = new PageSelection(a.totalPages, filename);
                Log.d("CKH_SplitActivity", "addNewPath() : splitItem:" + splitItem.label);
                Intent intent = new Intent(a, SplitEditActivity.class);
                intent.putExtra("EXTRA_SPLIT_ITEM", splitItem);
                a.editLauncher.launch(intent);
                break;
            }
            case 4: {
                final SplitActivity a = this.activity;
                Log.d("CKH_SplitActivity", "**************************   split() **************************");
                a.showHideFullScreen(true);
                Log.d("CKH_SplitActivity", "countdown: start");
                // The counter thread starts first. The workerThread field is then overwritten with
                // the split thread, which is the only one reachable through it. The counter loop
                // runs only while activity.running is true.
                final SplitTask pdfCounterTask = new SplitTask(a, 0);
                a.workerThread = new Thread(pdfCounterTask);
                a.workerThread.start();
                final SplitTask splitTask = new SplitTask(a, 1);
                a.workerThread = new Thread(splitTask);
                a.workerThread.start();
                break;
            }
            case 5: {
                final SplitActivity a = this.activity;
                Log.d("CKH_SplitActivity", "confirmToExist()");
                SplitActivity context = a.activityContext;
                // Confirm leaving: No (listener 2) only dismisses; Yes (listener 3) goes back.
                AlertDialog ad = new AlertDialog.Builder(context).create();
                ad.setIcon(a.getResources().getDrawable(R.drawable.ic_icon_main_x30));
                ad.setTitle(a.getString(R.string.merge_confirm_back_title));
                ad.setMessage(a.getString(R.string.merge_confirm_back_msg));
                ad.setButton(DialogInterface.BUTTON_NEGATIVE, a.getString(R.string.delete_merge_list_No), new SplitDialogListener(a, 2));
                ad.setButton(DialogInterface.BUTTON_POSITIVE, a.getString(R.string.delete_merge_list_Yes), new SplitDialogListener(a, 3));
                ad.show();
                break;
            }
            default: {
                Log.d("CKH_SplitActivity", "onClick: llFullScreenLoading()  do notting. just for hide the onclick action");
                break;
            }
        }
    }
    public SplitClickListener(SplitActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
