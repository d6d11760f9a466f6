// Stand-in for AppCompat's MenuBuilder (compile-only).
package menu;

public class MenuModel {
    /**
     * MenuBuilder returns itself here, but this stub throws.
     */
    public MenuModel getRootMenu() {
        throw new UnsupportedOperationException();
    }

    public void close(boolean allMenusAreClosing) {
        throw new UnsupportedOperationException();
    }
}
