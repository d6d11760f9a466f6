// Stand-in for AndroidX ContextCompat: getColor and getDrawable.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    /**
     * Needs API 23, unlike ContextCompat, which also serves older versions.
     */
    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
