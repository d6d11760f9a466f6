// Stand-in for AndroidX ContextCompat.getColor.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class w4_2 {
    public static int c(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
