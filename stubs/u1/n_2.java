// Stand-in for AndroidX ViewPager's OnPageChangeListener (compile-only).
package u1;

public interface n_2 {
    void d(int state);

    void m(int position);

    void o(int position, float offset);
}
