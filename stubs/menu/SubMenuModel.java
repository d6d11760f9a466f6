// Stand-in for AppCompat's SubMenuBuilder (compile-only).
package menu;

import android.view.MenuItem;

public class SubMenuModel extends MenuModel {
    public MenuItem item;
}
