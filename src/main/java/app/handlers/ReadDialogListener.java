/*
 * Handles the buttons of the reader's dialogs by action code, and every branch ends by leaving the
 * reader through onBackPressed. Action 0 cancels with a toast, 1 just dismisses, and any other
 * code first deletes the current history entry from the database.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.ReadActivity;
import com.ralsatec.pdfreadertools.database.AppDatabase;
import app.pdf.model.PdfListItem;
import app.consent.StringResources;

public final class ReadDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ReadActivity activity;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                Log.d("CKH_ReadActivity", " Click on Cancel");
                dialog.cancel();
                // dialog.cancel() runs first, then the toast text is resolved from a string
                // resource through the base context.
                Context context = activity.activity.getBaseContext();
                Toast.makeText(context, StringResources.getStringResource(context, R.string.input_password_cancel_input), Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
                break;
            }
            case 1: {
                dialog.dismiss();
                activity.onBackPressed();
                break;
            }
            default: {
                PdfListItem item = activity.historyItem;
                // The history row is deleted through the app database singleton before the dialog
                // is dismissed and the screen is left.
                AppDatabase.getInstance(activity.activity).historyDao().delete(item);
                dialog.dismiss();
                activity.onBackPressed();
                break;
            }
        }
    }
    public ReadDialogListener(ReadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
