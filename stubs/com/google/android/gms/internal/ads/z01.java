// Stand-in for a Google Mobile Ads overlay event (compile-only).
package com.google.android.gms.internal.ads;

public class z01 {
    public int a;
    public String b;
}
