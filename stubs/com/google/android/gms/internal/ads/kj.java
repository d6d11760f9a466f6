// Stand-in for Google Mobile Ads flags: a (initialize on a background thread) and b (on a lightweight thread), both off.
package com.google.android.gms.internal.ads;

public final class kj {
    public static final kj a = new kj();
    public static final kj b = new kj();

    public Object j() {
        return Boolean.FALSE;
    }
}
