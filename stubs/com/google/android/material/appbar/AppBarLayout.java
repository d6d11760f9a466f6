// Stand-in for Material's AppBarLayout (compile-only: no layout uses it).
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

import h0.h2_2;

public class AppBarLayout extends LinearLayout {
    public h2_2 L;
    public Object c0;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        // This throws; Material returns the top system-window inset, or 0 when there are no
        // insets.
        throw new UnsupportedOperationException();
    }
}
