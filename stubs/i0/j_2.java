// Stand-in for AndroidX AccessibilityNodeProviderCompat's platform provider (compile-only).
package i0;

public class j_2 {
    public j_2(Object compat) {
    }
}
