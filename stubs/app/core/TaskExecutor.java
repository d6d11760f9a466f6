// Stand-in for WorkManager's TaskExecutor (compile-only).
package app.core;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
