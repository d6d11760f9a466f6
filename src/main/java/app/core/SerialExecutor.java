/*
 * Queues submitted tasks under one lock and hands them to the delegate executor one at a time.
 * execute wraps each task in a SerialTask that receives this executor, appends it, and starts
 * dispatch only when no task is current; scheduleNext moves the queue head into current and passes
 * it to the delegate.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted tasks one at a time on the delegate executor. */
public final class SerialExecutor implements Executor {

    public final Object lock;
    public final ArrayDeque tasks;
    /**
     * Task most recently handed to the delegate; null means the queue was empty at the last
     * scheduleNext, and that is what lets execute start dispatch again.
     */
    public Runnable current;
    public final int kind;
    public final Executor delegate;

    public final void scheduleNext() {
        switch (this.kind) {
            default: {
                synchronized (this.lock) {
                    Object runnable = tasks.poll();
                    Runnable next = (Runnable) runnable;
                    // current is assigned even when poll returns null, so draining the queue marks
                    // the executor idle.
                    this.current = next;
                    if (runnable != null) {
                        this.delegate.execute(next);
                    }

                    return;
                }
            }

            case 0: {
                synchronized (this.lock) {
                    Runnable next = (Runnable) this.tasks.poll();
                    this.current = next;
                    if (next != null) {
                        this.delegate.execute(next);
                    }

                    return;
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            default: {
                d5.b_2.i(runnable, "command");
                synchronized (this.lock) {
                    tasks.offer(new SerialTask(this, runnable));
                    // A non-null current means a task is in flight, so the new task only waits in
                    // the queue.
                    if (this.current == null) {
                        scheduleNext();
                    }
                    return;
                }
            }

            case 0: {
                synchronized (this.lock) {
                    this.tasks.add(new SerialTask(this, 0, runnable));
                    if (this.current == null) {
                        this.scheduleNext();
                    }

                    return;
                }
            }
        }
    }

    public SerialExecutor(TaskExecutor executor) {
        this.kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque<>();
        this.delegate = executor;
    }
}
