// Stand-in for AndroidX AccessibilityViewCommand (compile-only).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
