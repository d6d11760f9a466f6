// Stand-in for Play services measurement's service holder (compile-only).
package k4;

import android.content.Context;

public class i1_2 {
    public k0_2 N;

    public static i1_2 b(Context context, Object params, Object id) {
        throw new UnsupportedOperationException();
    }

    public static void e(Object component) {
        throw new UnsupportedOperationException();
    }
}
