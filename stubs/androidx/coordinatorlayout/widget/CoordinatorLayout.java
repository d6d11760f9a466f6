// Stand-in for AndroidX CoordinatorLayout (compile-only: no layout uses it).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import h0.h2_2;

/**
 * Abstract here, while AndroidX's CoordinatorLayout is concrete.
 */
public abstract class CoordinatorLayout extends ViewGroup {
    public h2_2 S;
    public boolean T;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
