// Stand-in for AndroidX ContextCompat.getDrawable.
package app.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Drawables {
    public static Drawable get(Context context, int id) {
        return context.getDrawable(id);
    }
}
