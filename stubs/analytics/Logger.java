// Stand-in for Play services measurement's logger with its channels (compile-only).
package analytics;

public class Logger {
    public Channel debug;
    public Channel infoLog;
    public Channel traceLog;
    public Channel warnLog;

    public static class Channel {
        public void log(String message) {
            throw new UnsupportedOperationException();
        }

        public void logValue(Object value, String message) {
            throw new UnsupportedOperationException();
        }
    }
}
