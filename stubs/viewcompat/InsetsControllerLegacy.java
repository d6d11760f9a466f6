// Stand-in for AndroidX WindowInsetsControllerCompat's legacy implementation (compile-only).
package viewcompat;

import android.view.View;

public class InsetsControllerLegacy {
    public InsetsControllerLegacy(View view) {
    }
}
