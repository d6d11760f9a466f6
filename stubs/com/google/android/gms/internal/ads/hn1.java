// Stand-in for Google Mobile Ads' internal Factory interface (compile-only).
package com.google.android.gms.internal.ads;

public interface hn1 extends pn1 {
}
