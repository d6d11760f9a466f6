// Stand-in for Play services measurement's session context (compile-only).
package analytics;

public class AnalyticsContext {
}
