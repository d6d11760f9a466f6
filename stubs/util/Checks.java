// Stand-in for the UMP SDK's null check (Preconditions.checkNotNull).
package util;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
