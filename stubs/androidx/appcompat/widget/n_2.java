// Stand-in for AppCompat's ActionMenuPresenter (compile-only).
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class n_2 {
    public PresenterCallback J;
    public MenuModel H;

    public boolean f() {
        throw new UnsupportedOperationException();
    }
}
