// Stand-in for AndroidX AppCompat AlertController.AlertParams: what an AlertDialog builder collects.
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertDialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public int iconId;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }
}
