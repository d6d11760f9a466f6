/*
 * Shows a non-cancelable prompt for the password needed to decrypt a document. The Continue button
 * hands the typed text to the callback through PasswordSubmitListener. The Cancel button goes to
 * an ActionClickListener built with code 6 and the same callback.
 */
package app.dialog;

import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.consent.ActionClickListener;
import androidx.appcompat.app.AlertController;
import app.core.HostActivity;

import com.ralsatec.pdfreadertools.R;
import androidx.appcompat.app.AlertDialog;

public final class PasswordDialogHelper {
    public static final String TAG = "MNO_" + PasswordDialogHelper.class.getSimpleName();

    public final void showPasswordDialog(HostActivity activity, PasswordListener callback) {
        Log.d(TAG, "obtainPdfPassword()");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        EditText passwordInput = new EditText(activity);
        // The password variation masks the typed characters.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        AlertController.AlertParams params = builder.P;
        // The message text is read from the builder's own context, which is the activity passed
        // in.
        params.message = params.context.getText(R.string.password_input_password_title_for_decrypt);


        // The EditText is set as the view here, then placed inside a vertical container that
        // replaces it. Only the last setView call takes effect.
        builder.setView(passwordInput);

        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(passwordInput);

        builder.setView(container);

        // Back presses cannot close the dialog, so the user must pick one of the two buttons.
        builder.P.cancelable = false;


        builder.setPositiveButton(R.string.input_password_continue, new PasswordSubmitListener(passwordInput, callback));

        builder.setNegativeButton(R.string.input_password_cancel, new ActionClickListener(this, 6, callback));

        builder.create().show();
    }
}
