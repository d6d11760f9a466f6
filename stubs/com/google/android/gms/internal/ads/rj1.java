// Stand-in for a Google Mobile Ads settable future (compile-only).
package com.google.android.gms.internal.ads;

public class rj1 {
    public boolean Z(Object value) {
        throw new UnsupportedOperationException();
    }
}
