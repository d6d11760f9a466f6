// Stand-in for AndroidX AccessibilityNodeInfoCompat (compile-only).
package i0;

public class i_2 {
}
