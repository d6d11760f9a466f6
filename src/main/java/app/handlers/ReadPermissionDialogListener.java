/*
 * Requests permission to read external storage when a dialog button is pressed.
 */
package app.handlers;

import android.content.DialogInterface;

import com.ralsatec.pdfreadertools.ReadActivity;
import ads.consent.internal.ColumnIndexUtil;

public final class ReadPermissionDialogListener implements DialogInterface.OnClickListener {
    public final ReadActivity activity;
    public final String permission;
    public final int requestCode;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button that carries this listener triggers the
        // request; requestCode is passed through unchanged with the single permission.
        ColumnIndexUtil.requestPermissions(activity, new String[] {permission}, requestCode);
    }
    public ReadPermissionDialogListener(ReadActivity activity, int requestCode) {
        this.activity = activity;
        this.permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        this.requestCode = requestCode;
    }
}
