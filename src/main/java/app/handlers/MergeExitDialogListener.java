/*
 * Answers the leave-merge confirmation. Kind 1 runs the activity's back handling and then
 * dismisses the dialog; kind 0 and any other kind only dismiss it.
 */
package app.handlers;

import android.content.DialogInterface;

import com.ralsatec.pdfreadertools.MergeActivity;

public final class MergeExitDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MergeActivity activity;

    public MergeExitDialogListener(MergeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
            activity.onBackPressed();
                dialog.dismiss();
                break;
            case 0:
            default:
                    dialog.dismiss();
                break;
        }
    }
}
