// Stand-in for AndroidX's popup-menu compat call that shows the items' icons.
package app.compat;

import android.widget.PopupMenu;

public final class PopupMenuCompat {
    public static void forceShowIcon(PopupMenu popupMenu) {
        popupMenu.setForceShowIcon(true);
    }
}
