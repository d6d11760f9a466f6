// Stand-in for AndroidX ActivityCompat's shouldShowRequestPermissionRationale (per API level).
package rationale;

import android.app.Activity;

public class RationaleLegacy {
    /**
     * Activity's method exists only from API 23, whereas ActivityCompat returns false below that
     * level.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
