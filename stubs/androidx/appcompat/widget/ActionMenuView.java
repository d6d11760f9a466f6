// Stand-in for AppCompat's ActionMenuView (compile-only).
package androidx.appcompat.widget;

/**
 * Not a View here, while AppCompat's ActionMenuView extends LinearLayoutCompat.
 */
public class ActionMenuView {
    public n_2 b0;
}
