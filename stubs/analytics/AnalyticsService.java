// Stand-in for Play services measurement's service (compile-only).
package analytics;

public class AnalyticsService {
    public boolean isEnabled() {
        throw new UnsupportedOperationException();
    }
}
