// Stand-in for AndroidX OnApplyWindowInsetsListener (compile-only).
package h0;

import android.view.View;

public interface t_2 {
    h2_2 k(View view, h2_2 insets);
}
