// Stand-in for AndroidX ItemTouchHelper's OnItemTouchListener: turns a leftward drag on a row into a swipe.
package app.touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final ItemTouchController controller;

    public ItemTouchListener(ItemTouchController controller) {
        this.controller = controller;
    }

    /** Keeps where the gesture began; a move from there takes the row for a swipe. */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // No velocity is tracked here, unlike AndroidX, which feeds every event to its
        // VelocityTracker so a fling can swipe the row.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            controller.initialX = event.getX();
            controller.initialY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE && controller.selected == null) {
            controller.selectForSwipe(event);
        }
        return controller.selected != null;
    }

    /** Follows the finger while a row is taken, and lets it go on UP or CANCEL. */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            controller.dX = Math.min(0f, event.getX() - controller.initialX);
            recyclerView.invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            controller.release(action == MotionEvent.ACTION_UP);
        }
    }
}
