// Stand-in for Google Mobile Ads' merged result holders (compile-only).
package com.google.android.gms.internal.ads;

public class e20 {
    public e20(int kind, Object value) {
    }
}
