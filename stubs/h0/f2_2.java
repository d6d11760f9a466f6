// Stand-in for AndroidX WindowInsetsCompat.Impl (compile-only).
package h0;

public class f2_2 {
    public boolean m() {
        throw new UnsupportedOperationException();
    }
}
