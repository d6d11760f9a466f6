// Stand-in for AndroidX TypefaceCompat's statics (compile-only).
package graphics;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.version.ProxyHolder;

public final class TypefaceLoader {
    public static ProxyHolder impl;
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String cacheKey(Resources resources, int id, String path, int cookie, int style) {
        throw new UnsupportedOperationException();
    }
}
