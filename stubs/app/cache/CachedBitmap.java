// Stand-in for the PDF viewer's cached page part (compile-only).
package app.cache;

import android.graphics.Bitmap;

public class CachedBitmap {
    public Bitmap bitmap;
}
