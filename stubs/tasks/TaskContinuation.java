// Stand-in for Play services' Continuation (compile-only).
package tasks;

public interface TaskContinuation {
    Object then(TaskResult task);
}
