// Stand-in for Play services measurement's merged event runnables (compile-only).
package i;

import android.os.Bundle;

public class g_2 implements Runnable {
    public g_2(Object owner, String appId, String eventName, Bundle bundle, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
