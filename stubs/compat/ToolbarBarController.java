// Stand-in for AppCompat's ToolbarActionBar (compile-only).
package compat;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import menu.MenuModel;

public class ToolbarBarController {
    public Decor decor;
    public WindowCallback windowCallback;

    public static class Decor {
        public Bar a;
    }

    public static class Bar {
        public ActionMenuView F;
    }

    public interface WindowCallback {
        void onPanelClosed(int featureId, MenuModel menu);

        boolean onPreparePanel(int featureId, View view, MenuModel menu);

        boolean onMenuOpened(int featureId, MenuModel menu);
    }
}
