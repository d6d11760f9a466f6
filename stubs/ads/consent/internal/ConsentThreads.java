// Stand-in for the UMP SDK's threads: the main-thread handler and the background executor.
package ads.consent.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public final class ConsentThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final BackgroundExecutor backgroundExecutor = Executors.newSingleThreadExecutor()::execute;
}
