// Stand-in for Play services measurement's consent mode parser (compile-only).
package k4;

public class s1_2 {
    public static u1_2 f(char c) {
        throw new UnsupportedOperationException();
    }
}
