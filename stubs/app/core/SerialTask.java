// Stand-in for WorkManager's SerialExecutor.Task: runs the task, then starts the next one.
package app.core;

public final class SerialTask implements Runnable {
    private final SerialExecutor executor;
    private final Runnable task;

    public SerialTask(SerialExecutor executor, Runnable task) {
        this(executor, 0, task);
    }

    public SerialTask(SerialExecutor executor, int kind, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
