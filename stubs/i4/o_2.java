// Stand-in for the UMP SDK's application-scoped component (compile-only).
package i4;

import android.app.Application;

public class o_2 {
    public o_2(Application application) {
    }
}
