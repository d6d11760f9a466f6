/*
 * Handles clicks on the merge screen, taking its branch from the kind fixed at construction. Kind
 * 1 shows the full-screen overlay and starts two MergeTask threads: a once-a-second ticker and the
 * merge worker. Kind 0 opens the system document picker for PDFs under request code 109. Kind 2
 * asks for confirmation before leaving, and kind 3 opens the output-filename dialog. Any other
 * kind only logs.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.consent.StringResources;
import app.dialog.InputFilenameDialog;

import com.ralsatec.pdfreadertools.MergeActivity;
import com.ralsatec.pdfreadertools.R;
import androidx.appcompat.app.AlertDialog;

public final class MergeClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick and never changes, so an instance always does the same thing.
     */
    public final int kind;
    public final MergeActivity activity;

    public MergeClickListener(MergeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // Shown on the UI thread before either thread starts; the merge worker hides it
                // again in its finally block.
                activity.setFullScreenVisible(true);
                    Log.d("CKH_MergeActivity", "countdown: start");

                // Start the countdown ticker, then the merge worker
                Runnable countdownRunnable = new MergeTask(activity, 0);
                // The ticker loops only while activity.isActive holds, so that flag must already
                // be set. The merge worker clears it when it ends, and that is how this thread
                // stops.
                activity.workerThread = new Thread(countdownRunnable);
                activity.workerThread.start();

                Runnable save = new MergeTask(activity, 1);
                // After this reassignment, workerThread refers to the merge thread, and the ticker
                // thread is no longer referenced here.
                activity.workerThread = new Thread(save);
                activity.workerThread.start();
            }
            break;
            case 0: {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                // Asks for read, write and persistable grants on the document the user picks.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

                Intent chooser = Intent.createChooser(intent, "Select PDF");
                // The picked URI comes back to the activity's result callback under request code
                // 109, so the code checked there must match.
                activity.startActivityForResult(chooser, 109);
            }
            break;
            case 2: {
                Log.d("CKH_MergeActivity", "confirmToExist()");
                // The negative button gets kind 0, which only dismisses; the positive button gets
                // kind 1, which also runs the activity's back handling.
                AlertDialog alert = new AlertDialog.Builder(activity.self).create();
                alert.setIcon(activity.getResources().getDrawable(R.drawable.ic_icon_main_x30));
                alert.setTitle(activity.getString(R.string.merge_confirm_back_title));
                alert.setMessage(activity.getString(R.string.merge_confirm_back_msg));
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.delete_merge_list_No), new MergeExitDialogListener(activity, 0));
                alert.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.delete_merge_list_Yes), new MergeExitDialogListener(activity, 1));

                alert.show();
            }
            break;
            case 3: {
                String filename = activity.fileNameView.getText().toString().trim();
                // The extension is stripped so the dialog offers just the base name for editing.
                filename = InputFilenameDialog.stripPdfExtension(filename);
                InputFilenameDialog inputFilenameDialog = InputFilenameDialog.newInstance(StringResources.getStringResource(activity.self, R.string.merge_filename_output_dialog_title), filename);
                inputFilenameDialog.isOutputFilename = true;
                inputFilenameDialog.show(activity.getSupportFragmentManager(), "Set filename");
            }
            break;
            default: {
                Log.d("CKH_MergeActivity", "onClick: llFullScreenLoading()  do notting. just for hide the onclick action");
            }
            break;
        }
    }
}
