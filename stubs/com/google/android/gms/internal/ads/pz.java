// Stand-in for Google Mobile Ads' settings provider (compile-only).
package com.google.android.gms.internal.ads;

public interface pz extends pn1 {
}
