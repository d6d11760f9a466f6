/*
 * Plain holder for a dialog and its title, filename, file size and author views, all null until
 * assigned.
 */
package app.dialog;

import android.app.Dialog;
import android.widget.TextView;

public final class InfoDialogHolder {
    public Dialog dialog = null;
    public TextView titleView = null;

    public TextView filenameView = null;
    public TextView fileSizeView = null;
    public TextView authorView = null;
}
