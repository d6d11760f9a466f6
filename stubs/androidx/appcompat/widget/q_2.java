// Stand-in for an AppCompat marker interface (compile-only).
package androidx.appcompat.widget;

public interface q_2 {
}
