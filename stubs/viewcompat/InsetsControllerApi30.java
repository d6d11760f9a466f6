// Stand-in for AndroidX WindowInsetsControllerCompat's API 30 implementation (compile-only).
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 {
    public InsetsControllerApi30(View view) {
    }

    public InsetsControllerApi30(WindowInsetsController controller) {
    }
}
