/*
 * Handles split-screen dialog buttons by action code, and every branch dismisses the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import com.ralsatec.pdfreadertools.SplitActivity;

public final class SplitDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SplitActivity activity;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // Action 0 is the Yes of the change-file dialog and opens the picker, and action 3 is
            // the Yes of the leave dialog and goes back. Codes 1, 2 and any others only dismiss.
            case 0: {
                activity.pickPdfFile();
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                activity.onBackPressed();
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
    public SplitDialogListener(SplitActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
