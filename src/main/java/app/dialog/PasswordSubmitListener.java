/*
 * Continue-button handler: it reads the trimmed password, closes the dialog, then passes the text
 * to the callback.
 */
package app.dialog;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

public final class PasswordSubmitListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final PasswordListener callback;

    public PasswordSubmitListener(EditText input, PasswordListener callback) {
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Log.d(PasswordDialogHelper.TAG, " Click on OK");
        // Trimming drops outer spaces, so " abc " arrives as "abc". An empty field yields an empty
        // string, not null.
        String typedPassword = input.getText().toString().trim();
        dialog.dismiss();
        dialog.cancel();
        callback.onPasswordEntered(typedPassword);
    }
}
