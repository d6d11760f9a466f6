/*
 * Posts a short toast with a fixed English message through runOnUiThread, so it can be called from
 * a worker thread.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.widget.Toast;

import app.dialog.ToastRunnable;

/**
 * Tells the user that the picked PDF has no password to remove.
 */
public final class NotEncryptedNotice {

    public static void show(Activity activity) {
        activity.runOnUiThread(new ToastRunnable(activity, "You selected PDF file is not encrypted.", Toast.LENGTH_SHORT));
    }
}
