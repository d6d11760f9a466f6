// Stand-in for AndroidX WindowInsetsCompat (compile-only).
package h0;

public class h2_2 {
    public f2_2 a;

    public int e() {
        throw new UnsupportedOperationException();
    }
}
