// Stand-in for Play services measurement's delayed task (compile-only).
package analytics;

public class DelayedTask {
    public void cancel() {
        throw new UnsupportedOperationException();
    }
}
