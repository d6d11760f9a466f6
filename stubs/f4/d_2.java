// Stand-in for Play services' AppSet service proxy (compile-only).
package f4;

import android.os.IBinder;

public class d_2 {
    public IBinder F;
}
