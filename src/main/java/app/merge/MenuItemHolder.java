/*
 * Finds the container, icon and description views for MenuAdapter to fill. When the adapter's
 * roundBackground flag is set, it also gives the inner menu layout a rounded background. The flag
 * is checked only when the holder is created, so existing holders keep their look if the flag
 * changes later.
 */
package app.merge;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;

import app.list.ItemHolder;
import androidx.core.content.ContextCompat;

public final class MenuItemHolder extends ItemHolder {
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView descriptionText;

    public MenuItemHolder(MenuAdapter adapter, View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ll_raw_menu_main);
        iconView = itemView.findViewById(R.id.iv_raw_menu_icon);
        descriptionText = itemView.findViewById(R.id.tv_raw_menu_desc);
        LinearLayout menuItem = itemView.findViewById(R.id.ll_menu_item);
        Drawable background;
        // Without the flag, the layout keeps the background its XML defines.
        if(adapter.roundBackground) {
            background = ContextCompat.getDrawable(adapter.context, R.drawable.ic_bg_round_1);
            menuItem.setBackground(background);
        }
    }
}
