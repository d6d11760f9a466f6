// Stand-in for a Google Mobile Ads event listener interface (compile-only).
package com.google.android.gms.internal.ads;

public interface x8_2 {
    void i(y8_2 event);
}
