/*
 * Stores a "do not display" preference when a dialog is dismissed, but only if the given check box
 * is ticked at that moment.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

public final class DoNotShowAgainListener implements DialogInterface.OnDismissListener {
    public final CheckBox checkBox;
    public final Context context;

    public DoNotShowAgainListener(CheckBox checkBox, Context context) {
        this.checkBox = checkBox;
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // An unticked box writes nothing, so a flag stored earlier as true stays true.
        if (checkBox.isChecked()) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "com.mno.preference_file_keyPDF Reader and Tools", Context.MODE_PRIVATE).edit();
            editor.putBoolean("PREFERENCE_FILE_KEY_is_do_not_display", true);
            // commit writes synchronously, so the flag is stored before onDismiss returns.
            editor.commit();
        }
    }
}
