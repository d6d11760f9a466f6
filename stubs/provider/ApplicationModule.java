// Stand-in for the UMP SDK's application module (compile-only).
package provider;

import android.app.Application;

public class ApplicationModule {
    public ApplicationModule(Application application) {
    }
}
