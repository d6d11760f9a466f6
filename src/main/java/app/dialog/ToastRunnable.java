package app.dialog;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a toast when run, so it can be posted to the UI thread. Mode 0 (Toast.LENGTH_SHORT) uses the
 * short duration, any other mode the long one.
 */
public final class ToastRunnable implements Runnable {
    public final int mode;
    public final Activity activity;


    public final String message;

    public ToastRunnable(Activity activity, String message, int mode) {


        this.mode = mode;
        this.activity = activity;

        this.message = message;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
