// Stand-in for Play services measurement's feature flags (compile-only).
package analytics;

public final class FeatureFlags {
    public static final Object REORDER_ON_BACKGROUND = new Object();
}
