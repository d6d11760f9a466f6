// Stand-in for Play services measurement's service component (compile-only).
package k4;

public class o3_2 {
    public i1_2 Q;

    public Scheduler m() {
        throw new UnsupportedOperationException();
    }

    public static class Scheduler {
        public void x(Runnable task) {
            throw new UnsupportedOperationException();
        }
    }
}
