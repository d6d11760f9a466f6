// Stand-in for Play services' client telemetry holder (compile-only).
package c3;

public class f_2 {
    public Telemetry M;

    public static class Telemetry {
        public void d(int operationId, long durationMs) {
            throw new UnsupportedOperationException();
        }

        public void e(int operationId, long durationMs, Object a, Object b, String eventName) {
            throw new UnsupportedOperationException();
        }
    }
}
