// Stand-in for AndroidX ItemTouchHelper.Callback: what the helper calls while a row is swiped.
package app.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemHolder;

import com.ralsatec.pdfreadertools.R;

public abstract class ItemTouchCallback {
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int LEFT = 4;

    /** Called for each frame of a swipe with the row's offset. */
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, ItemHolder itemHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // This only moves the row; AndroidX also lifts an active row's elevation and saves the old
        // value in the tag that clearView restores.
        itemHolder.itemView.setTranslationX(dX);
        itemHolder.itemView.setTranslationY(dY);
    }

    /** Called once a row has been swiped out. */
    public abstract void onSwiped(ItemHolder itemHolder, int direction);

    /** ItemTouchUIUtil.clearView: the row gets back its place and its elevation. */
    public static void clearView(ItemHolder itemHolder) {
        View view = itemHolder.itemView;
        Object elevation = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (elevation instanceof Float) {
            view.setElevation((Float) elevation);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }
}
