// Stand-in for Play services measurement's consent mode value (compile-only).
package k4;

public enum u1_2 {
    UNINITIALIZED
}
