// Stand-in for a Google Mobile Ads future callback interface (compile-only).
package com.google.android.gms.internal.ads;

public interface u61 {
    void c(Object result);

    void s(Throwable error);
}
