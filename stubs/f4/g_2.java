// Stand-in for Play services' AppSet id callback binder (compile-only).
package f4;

import android.os.Binder;

public class g_2 extends Binder {
    public g_2(n4.h_2 completionSource) {
    }
}
