// Stand-in for Play services' AppSet client with its fallback source (compile-only).
package appset;

import tasks.TaskResult;

public class UriHelper {
    public Fallback fallback;

    public static class Fallback {
        public TaskResult request() {
            throw new UnsupportedOperationException();
        }
    }
}
