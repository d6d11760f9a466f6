// Stand-in for AndroidX AppCompat AlertDialog: the platform AlertDialog.
package app.core;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog extends AlertDialog {
    public MessageDialog(Context context) {
        super(context);
    }
}
