// Stand-in for Material's BottomSheetBehavior (compile-only).
package com.google.android.material.bottomsheet;

import widget.DragHelper;

public class BottomSheetBehavior {
    public DragHelper M;
    public int L;

    /**
     * Throws for every state here, unlike Material's setState.
     */
    public void F(int state) {
        throw new UnsupportedOperationException();
    }
}
