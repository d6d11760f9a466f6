// Stand-in for AndroidX Startup's Initializer interface (compile-only: the manifest declares no InitializationProvider).
package app.startup;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer<T> {
    T create(Context context);

    List<Class<?>> dependencies();
}
