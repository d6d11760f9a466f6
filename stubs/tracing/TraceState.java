// Stand-in for AndroidX Tracing's Trace.isEnabled.
package tracing;

public final class TraceState {
    public static boolean isEnabled() {
        // The platform call needs API 29, while AndroidX Tracing also answers on older levels.
        return android.os.Trace.isEnabled();
    }
}
