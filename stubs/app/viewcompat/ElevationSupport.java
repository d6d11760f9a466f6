// Stand-in for AndroidX ViewCompat's elevation calls.
package app.viewcompat;

import android.view.View;

public final class ElevationSupport {
    /**
     * Needs API 21, unlike ViewCompat, which gives 0 earlier.
     */
    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
