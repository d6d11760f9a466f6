// Stand-in for UMP ConsentDebugSettings.Builder: no debug geography, no test devices.
package v3;

import android.content.Context;

public final class k_2 {
    public k_2(Context context) {
    }

    public a0.g_2 a() {
        return new a0.g_2();
    }
}
