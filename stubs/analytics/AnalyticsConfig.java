// Stand-in for Play services measurement's persisted config (compile-only).
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class AnalyticsConfig {
    public AtomicBoolean sessionStartPending;
    public AtomicLong lastSessionCheckTime;
    public AtomicLong sessionId;
    public AtomicReference<String> rolloutsState;

    public boolean isSessionExpired(long timeMillis) {
        throw new UnsupportedOperationException();
    }
}
