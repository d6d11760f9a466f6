// Stand-in for AndroidX TypefaceCompatUtil's temp-file helpers (compile-only).
package fileutil;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public final class TempFiles {
    public static File createTempFile(Context context) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws here, whereas TypefaceCompatUtil's copy returns false when copying fails.
     */
    public static boolean copyStreamToFile(File file, InputStream is) {
        throw new UnsupportedOperationException();
    }

    public static boolean copyResourceToFile(File file, Resources res, int id) {
        throw new UnsupportedOperationException();
    }

    public static void closeQuietly(Closeable c) {
        throw new UnsupportedOperationException();
    }
}
