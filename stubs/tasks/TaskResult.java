// Stand-in for Play services' Task, as far as a finished task goes.
package tasks;

public class TaskResult {
    public boolean canceled;
    private final Exception exception;

    public TaskResult(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
