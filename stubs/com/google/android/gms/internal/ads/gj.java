// Stand-in for Google Mobile Ads' flag holder (compile-only: no job reaches the ad URL templates).
package com.google.android.gms.internal.ads;

public class gj {
    public static final gj a = new gj();

    public Object j() {
        throw new UnsupportedOperationException();
    }
}
