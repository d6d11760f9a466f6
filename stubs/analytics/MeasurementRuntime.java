// Stand-in for Play services measurement's runtime holder (compile-only).
package analytics;

public class MeasurementRuntime {
    public EligibilityChecker eligibilityChecker;
    public Logger logger;
    public TriggerManager triggerManager;

    public static void ensureCheckerReady(Object component) {
        throw new UnsupportedOperationException();
    }

    public static void ensureLoggerReady(Object component) {
        throw new UnsupportedOperationException();
    }

    public static void ensureTriggerManagerReady(Object component) {
        throw new UnsupportedOperationException();
    }
}
