// Stand-in for a Google Mobile Ads marker interface (compile-only).
package com.google.android.gms.internal.ads;

public interface pz0 {
}
