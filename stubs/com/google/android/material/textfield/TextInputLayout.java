// Stand-in for Material's TextInputLayout (compile-only).
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public EndLayout H;

    public static class EndLayout {
        public View L;
    }
}
