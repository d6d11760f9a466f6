// Stand-in for a Google Mobile Ads query-info future (compile-only).
package com.google.android.gms.internal.ads;

public class w90 extends rj1 {
}
