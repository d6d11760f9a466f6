/*
 * One tappable area. Its name, color and listener are fixed at construction, while its bounds and
 * position are filled in later and may change.
 */
package app.dialog;

import android.graphics.RectF;

public final class ClickableRegion {
    public ClickableRegion(String name, int color, ItemClickListener listener) {
        this.name = name;
        this.color = color;
        this.listener = listener;
    }


    public RectF bounds;


    public final String name;
    public int position;
    public final int color;


    public final ItemClickListener listener;
}
