/*
 * Click listener that dismisses the dialog held by its target; kind picks which holder type the
 * target is cast to.
 */
package app.core;

import android.view.View;

import app.dialog.InfoDialog;
import app.dialog.InfoDialogHolder;

/**
 * OK button of the info dialogs: kind 3 closes an InfoDialog, kind 4 an InfoDialogHolder's dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
                ((InfoDialog) target).dialog.dismiss();
                break;
            // Any kind other than 3 casts to InfoDialogHolder, so a target of the wrong type
            // throws ClassCastException on click.
            default:
                ((InfoDialogHolder) target).dialog.dismiss();
                break;
        }
    }
}
