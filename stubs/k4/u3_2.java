// Stand-in for Play services measurement's event interceptor interface (compile-only).
package k4;

import android.os.Bundle;

public interface u3_2 {
    void e(String appId, String eventName, Bundle bundle);
}
