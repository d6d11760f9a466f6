// Stand-in for AndroidX Browser's ICustomTabsService.Stub.Proxy (compile-only).
package app.tabs;

import android.os.IBinder;

public class TabsServiceProxy implements TabsService {
    public IBinder remote;
}
