// Stand-in for Google Mobile Ads' internal Provider interface (compile-only).
package com.google.android.gms.internal.ads;

public interface pn1 {
    Object g();
}
