// Stand-in for the app's Firebase Analytics helper: analytics records nothing and test mode is off.
package app.analytics;

public final class AnalyticsHelper {
    public static boolean enabled = false;

    public static boolean isTestMode() {
        return false;
    }

    public static void onStoreLinkUsed() {
    }
}
