// Stand-in for AndroidX ItemTouchHelper: the state its callback attaches to a list, the row taken for a
// left swipe, and the drawing that hands its offset to the callback.
package app.touch;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemHolder;

import java.util.ArrayList;

public class ItemTouchController extends RecyclerView.ItemDecoration {
    public final ItemTouchCallback callback;
    public RecyclerView recyclerView;
    public final ItemTouchListener itemTouchListener = new ItemTouchListener(this);
    public final ArrayList<SwipeRecovery> recoverAnimations = new ArrayList<>();
    public View overdrawChild;
    public int overdrawChildPosition = -1;
    public VelocityTracker velocityTracker;
    public TouchGestureListener gestureListener;
    public Object gestureDetector;
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    public int slop;
    /** The row under the finger, and the row left swiped out until the list rebinds it. */
    public ItemHolder selected;
    public ItemHolder swiped;
    public float initialX;
    public float initialY;
    public float dX;

    public ItemTouchController(ItemTouchCallback callback) {
        this.callback = callback;
    }

    /** A move past the slop, leftwards and more across than down, takes the row under the first touch. */
    public void selectForSwipe(MotionEvent event) {
        float dx = event.getX() - initialX;
        float dy = event.getY() - initialY;
        // Only leftward drags count here; in AndroidX the callback's movement flags choose the
        // directions.
        if (dx >= -slop || Math.abs(dy) > -dx) {
            return;
        }
        View child = recyclerView.findChildViewUnder(initialX, initialY);
        if (child != null) {
            selected = RecyclerView.getChildViewHolderInt(child);
            dX = 0f;
        }
    }

    /** Past half the list's width the row is swiped out; otherwise it goes back. */
    public void release(boolean up) {
        ItemHolder holder = selected;
        selected = null;
        // This decides on distance alone; AndroidX also swipes a row out on a fling past the
        // escape velocity, and animates it before calling onSwiped.
        if (up && -dX > recyclerView.getWidth() * 0.5f) {
            swiped = holder;
            callback.onSwiped(holder, ItemTouchCallback.LEFT);
        } else {
            // The row snaps back at once, whereas AndroidX animates its return first.
            ItemTouchCallback.clearView(holder);
        }
        recyclerView.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (swiped != null && swiped.itemView.getParent() != parent) {
            swiped = null;
        }
        if (swiped != null) {
            callback.onChildDraw(canvas, parent, swiped, -parent.getWidth(), 0f, ItemTouchCallback.ACTION_STATE_SWIPE, false);
        }
        if (selected != null) {
            callback.onChildDraw(canvas, parent, selected, dX, 0f, ItemTouchCallback.ACTION_STATE_SWIPE, true);
        }
    }
}
