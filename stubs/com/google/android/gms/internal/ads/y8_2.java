// Stand-in for a Google Mobile Ads event (compile-only).
package com.google.android.gms.internal.ads;

public class y8_2 {
}
