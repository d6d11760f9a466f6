// Stand-in for Play services measurement's logger (compile-only).
package k4;

public class k0_2 {
    public Channel K;
    public Channel S;

    public static class Channel {
        public void c(String message) {
            throw new UnsupportedOperationException();
        }

        public void b(Object value, String message) {
            throw new UnsupportedOperationException();
        }
    }
}
