// Stand-in for Play services measurement's session manager (compile-only).
package analytics;

import android.os.Bundle;

public class SessionController {
    public Object service;

    public void checkOnWorkerThread() {
        throw new UnsupportedOperationException();
    }

    public void checkInitialized() {
        throw new UnsupportedOperationException();
    }

    public AnalyticsConfig config() {
        throw new UnsupportedOperationException();
    }

    public SessionStore sessionStore() {
        throw new UnsupportedOperationException();
    }

    public Logger logger() {
        throw new UnsupportedOperationException();
    }

    public Events events() {
        throw new UnsupportedOperationException();
    }

    public static class SessionStore {
        public void resetSession() {
            throw new UnsupportedOperationException();
        }
    }

    public static class Events {
        public void setUserProperty(String origin, String name, Object value, long timeMillis) {
            throw new UnsupportedOperationException();
        }

        public void logEvent(long timeMillis, Bundle params, String origin, String name) {
            throw new UnsupportedOperationException();
        }
    }
}
