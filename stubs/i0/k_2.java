// Stand-in for AndroidX AccessibilityNodeProviderCompat's API 26 platform provider (compile-only).
package i0;

public class k_2 extends j_2 {
    public k_2(Object compat) {
        super(compat);
    }
}
