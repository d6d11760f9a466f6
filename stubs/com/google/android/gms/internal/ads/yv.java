// Stand-in for a Google Mobile Ads event receiver (compile-only).
package com.google.android.gms.internal.ads;

public class yv {
    public void c(y8_2 event) {
        throw new UnsupportedOperationException();
    }
}
