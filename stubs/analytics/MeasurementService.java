// Stand-in for Play services measurement's session tracker service (compile-only).
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeasurementService {
    public boolean inBackground;
    public SessionTracker sessionTracker;

    public void checkState() {
        throw new UnsupportedOperationException();
    }

    public Logger logger() {
        throw new UnsupportedOperationException();
    }

    public Preferences preferences() {
        throw new UnsupportedOperationException();
    }

    public Config config() {
        throw new UnsupportedOperationException();
    }

    public static class Preferences {
        public AtomicBoolean appBackgrounded;
    }

    public static class Config {
        public boolean isSessionDisabled() {
            throw new UnsupportedOperationException();
        }

        public boolean isEnabled(String appId, Object flag) {
            throw new UnsupportedOperationException();
        }
    }

    public static class SessionTracker {
        public Object timer;

        public void update(long timeMillis, boolean a, boolean b) {
            throw new UnsupportedOperationException();
        }
    }
}
