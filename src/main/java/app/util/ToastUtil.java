/*
 * Every overload ends in showToast(Context, String), which shows the toast directly when called on
 * the main thread and otherwise posts it there.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from anywhere: a call from a worker thread is posted to the main thread.
 */
public final class ToastUtil {

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showToast(Context context, String message) {
        Runnable show = () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // A Toast needs a looper thread, and comparing loopers tells whether the caller is already
        // on the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
