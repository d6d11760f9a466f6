// Stand-in for Google Mobile Ads' context provider (compile-only).
package com.google.android.gms.internal.ads;

public interface jz extends pn1 {
}
