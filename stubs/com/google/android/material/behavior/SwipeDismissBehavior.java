// Stand-in for Material's SwipeDismissBehavior (compile-only).
package com.google.android.material.behavior;

import android.view.View;

/**
 * In this stub s throws UnsupportedOperationException, which Material's class does not.
 */
public class SwipeDismissBehavior {
    public int d;

    public boolean s(View child) {
        throw new UnsupportedOperationException();
    }
}
