// Stand-in for Play services measurement's trigger task (compile-only).
package analytics;

public class TriggerRunnable implements Runnable {
    public TriggerRunnable(TriggerManager manager, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
