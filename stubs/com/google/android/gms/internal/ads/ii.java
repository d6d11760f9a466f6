// Stand-in for Google Mobile Ads flag definitions: a(Context) loads them; S9 gates starting on another thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ii {
    public static final Object S9 = "gads:init:init_on_bg_thread";
    public static final Object ka = new Object();

    public static void a(Context context) {
    }
}
