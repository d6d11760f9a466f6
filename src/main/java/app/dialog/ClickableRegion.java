package app.dialog;

import android.graphics.RectF;

/**
 * A tappable area; until bounds is set, TapListener never matches it.
 */
public final class ClickableRegion {
    public ClickableRegion(String name, int id, ItemClickListener listener) {
        this.name = name;
        this.id = id;
        this.listener = listener;
    }


    public RectF bounds;


    public final String name;
    public int page;
    public final int id;


    public final ItemClickListener listener;
}
