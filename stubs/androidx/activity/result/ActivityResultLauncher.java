// Stand-in for AndroidX ActivityResultLauncher: starts an activity for a result under its own request code.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public class ActivityResultLauncher<I> {
    private final Activity activity;
    public final int requestCode;
    public final ActivityResultCallback<ActivityResult> callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultCallback<ActivityResult> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public void launch(I input) {
        // Calls startActivityForResult directly, unlike AndroidX, which goes through its
        // ActivityResultRegistry.
        activity.startActivityForResult((Intent) input, requestCode);
    }
}
