/*
 * Handles both buttons of the filename dialog. Action 0 validates the trimmed text and hands it to
 * the owner's listener. Any other action only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.consent.StringResources;

import com.ralsatec.pdfreadertools.R;

public final class FilenameDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final InputFilenameDialog owner;


    public FilenameDialogClickListener(InputFilenameDialog fragment, int action) {
        super();
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.action) {
            case 0:
                InputFilenameDialog dialog2 = owner;
                String trim = dialog2.filenameInput.getText().toString().trim();
                // Text that trims to nothing, such as "   ", shows a toast and calls neither the
                // listener nor dismiss.
                if (trim.length() == 0) {
                    // The listener is cast to Context, so it must be the host that onAttach
                    // stored.
                    Context context = (Context) dialog2.listener;
                    Toast.makeText(context, StringResources.getStringResource(context, R.string.dialog_info_filename_grater_zero), Toast.LENGTH_LONG).show();

                } else {
                    // The listener gets the trimmed text, so " report " arrives as "report".
                    dialog2.listener.onFilenameEntered(trim);
                    dialog.dismiss();
                }
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
