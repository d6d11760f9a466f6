// Stand-in for AndroidX Browser's ICustomTabsCallback (compile-only).
package app.tabs;

import android.os.IInterface;

public interface TabsCallback extends IInterface {
}
