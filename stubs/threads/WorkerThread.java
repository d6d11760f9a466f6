// Stand-in for a Play services merged worker thread (compile-only).
package threads;

public class WorkerThread extends Thread {
    public WorkerThread(int kind, String value) {
    }
}
