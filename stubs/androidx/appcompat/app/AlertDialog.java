// Stand-in for AndroidX AppCompat AlertDialog and its Builder: the platform AlertDialog; the builder collects its settings in P and create() builds the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Extends the platform AlertDialog, unlike AppCompat, whose AlertDialog extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            P.title = title;
            return this;
        }

        public Builder setView(View view) {
            P.view = view;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            P.positiveButtonText = P.context.getText(textId);
            P.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            P.negativeButtonText = P.context.getText(textId);
            P.negativeButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.context);
            dialog.setTitle(P.title);
            if (P.message != null) dialog.setMessage(P.message);
            if (P.iconId != 0) dialog.setIcon(P.iconId);
            if (P.view != null) dialog.setView(P.view);
            if (P.positiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, P.positiveButtonText, P.positiveButtonListener);
            }
            if (P.negativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, P.negativeButtonText, P.negativeButtonListener);
            }
            // Only the cancelable flag is applied, while AppCompat's create() also sets
            // canceled-on-touch-outside when cancelable and attaches cancel, dismiss and key
            // listeners.
            dialog.setCancelable(P.cancelable);
            return dialog;
        }
    }
}
