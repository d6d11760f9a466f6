/*
 * Handles the split screen's buttons by the action code fixed at construction. Action 0 picks a
 * PDF, 1 picks a new one but asks first when split entries already exist, 2 opens the current PDF,
 * 3 builds a default entry and sends it to SplitEditActivity, 4 starts the split on background
 * threads, 5 asks before leaving, and any other code only logs. Dialog buttons are wired to
 * SplitDialogListener, whose action codes decide what each button does, and the split itself runs
 * in SplitTask.
 */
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

public final class SplitClickListener implements View.OnClickListener {
    public final int action;
    public final SplitActivity activity;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.pickPdfFile();
                break;
            }
            case 1: {
                Log.d("CKH_SplitActivity", "changeSelectedPdfWithConfirm()");
                // Confirmation is asked only when split entries exist; Yes maps to dialog action
                // 0, which opens the picker, and Cancel maps to action 4, which only dismisses.
                // With no entries the picker opens at once.
                if(activity.splitItems != null && activity.splitItems.size() > 0) {
                    SplitActivity context = activity.activityContext;
                    AlertDialog ad = new AlertDialog.Builder(context).create();
                    ad.setIcon(activity.getResources().getDrawable(R.drawable.ic_icon_main_x30));
                    ad.setTitle(activity.getString(R.string.split_change_pdf_dialog_title));
                    ad.setMessage(activity.getString(R.string.split_change_pdf_dialog_msg));
                    ad.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.btn_name_cancel), new SplitDialogListener(activity, 4));
                    ad.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.btn_name_yes), new SplitDialogListener(activity, 0));
                    ad.show();
                }else{
                    activity.pickPdfFile();
                }
                break;
            }
            case 2: {
                PdfFileUtils.openPdfUri(activity.activityContext, activity.pdfUri);
                break;
            }
            case 3: {
                Log.d("CKH_SplitActivity", "addNewPath() ");
                UriNamePair p = PdfFileUtils.queryFileInfo(activity.activityContext.getContentResolver(), activity.pdfUri);
                String filename = FileNames.stripPdfExtension(p.name);
                // The default name is the source name after FileNames.stripPdfExtension, cut to
                // its first 8 characters, then the split label resource, the entry's 1-based
                // position and the file type resource. For example, a 10-character base name with
                // two entries already present keeps its first 8 characters and gets number 3.
                if(filename.length() >= 8){
                    filename = filename.substring(0,8);
                }
                filename = filename + StringResources.getStringResource(activity.activityContext, R.string.split_split_file_name) + (activity.splitItems.size() + 1) +
                        StringResources.getStringResource(activity.activityContext, R.string.pdf_file_type);
                // The new entry covers totalPages pages and is edited in SplitEditActivity; the
                // edited entry comes back through editLauncher.
                PageSelection splitItem = new PageSelection(activity.totalPages, filename);
                Log.d("CKH_SplitActivity", "addNewPath() : splitItem:" + splitItem.label);
                Intent intent = new Intent(activity, SplitEditActivity.class);
                intent.putExtra("EXTRA_SPLIT_ITEM", splitItem);
                activity.editLauncher.launch(intent);
                break;
            }
            case 4: {
                Log.d("CKH_SplitActivity", "**************************   split() **************************");
                activity.showHideFullScreen(true);
                Log.d("CKH_SplitActivity", "countdown: start");
                // SplitTask action 0 is the once-a-second counter and action 1 does the split, and
                // both start at once; workerThread ends up holding the split thread.
                final SplitTask pdfCounterTask = new SplitTask(activity, 0);
                activity.workerThread = new Thread(pdfCounterTask);
                activity.workerThread.start();
                final SplitTask splitTask = new SplitTask(activity, 1);
                activity.workerThread = new Thread(splitTask);
                activity.workerThread.start();
                break;
            }
            case 5: {
                Log.d("CKH_SplitActivity", "confirmToExist()");
                SplitActivity context = activity.activityContext;
                AlertDialog ad = new AlertDialog.Builder(context).create();
                ad.setIcon(activity.getResources().getDrawable(R.drawable.ic_icon_main_x30));
                ad.setTitle(activity.getString(R.string.merge_confirm_back_title));
                ad.setMessage(activity.getString(R.string.merge_confirm_back_msg));
                // No maps to dialog action 2, which only dismisses; Yes maps to action 3, which
                // calls onBackPressed before dismissing.
                ad.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.delete_merge_list_No), new SplitDialogListener(activity, 2));
                ad.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.delete_merge_list_Yes), new SplitDialogListener(activity, 3));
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
