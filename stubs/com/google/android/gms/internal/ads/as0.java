// Stand-in for AndroidX AppCompat AlertDialog.Builder: u title, v view, t/r buttons, h() creates the dialog.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.core.AlertDialogBuilder;
import app.core.MessageDialog;

public final class as0 {
    public final AlertDialogBuilder H;

    public as0(Context context) {
        H = new AlertDialogBuilder(context);
    }

    public void u(CharSequence title) {
        H.title = title;
    }

    public void v(View view) {
        H.view = view;
    }

    public void t(int textId, DialogInterface.OnClickListener listener) {
        H.positiveButtonText = H.context.getText(textId);
        H.positiveButtonListener = listener;
    }

    public void r(int textId, DialogInterface.OnClickListener listener) {
        H.negativeButtonText = H.context.getText(textId);
        H.negativeButtonListener = listener;
    }

    public MessageDialog h() {
        MessageDialog dialog = new MessageDialog(H.context);
        dialog.setTitle(H.title);
        if (H.message != null) dialog.setMessage(H.message);
        if (H.iconId != 0) dialog.setIcon(H.iconId);
        if (H.view != null) dialog.setView(H.view);
        if (H.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, H.positiveButtonText, H.positiveButtonListener);
        }
        if (H.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, H.negativeButtonText, H.negativeButtonListener);
        }
        dialog.setCancelable(H.cancelable);
        return dialog;
    }
}
