// Stand-in for Google Mobile Ads' UMP form error (compile-only).
package com.google.android.gms.internal.ads;

public class ix0 {
}
