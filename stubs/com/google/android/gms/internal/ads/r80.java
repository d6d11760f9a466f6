// Stand-in for a Google Mobile Ads error result (compile-only).
package com.google.android.gms.internal.ads;

public class r80 {
    public r80(String message, int kind) {
    }
}
