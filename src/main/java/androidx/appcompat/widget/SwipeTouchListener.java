/*
 * Touch listener on the recycler view behind a swipe callback. While a row is swiped open
 * (activePosition is not negative), down, move and up events that fall inside that row's vertical
 * bounds go to the callback's gesture detector, so its buttons can be tapped. Such an event
 * anywhere else queues the open row for closing and flushes the queue. It always returns false, so
 * the view still handles every touch itself.
 */
package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import app.dialog.SwipeActionCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's touch listeners, told apart by kind: 1 hands touches on the swiped bookmark row to
 * its button taps, and a touch elsewhere closes that row.
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public SwipeTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
            default: {
                SwipeActionCallback callback = (SwipeActionCallback) target;
                if (callback.activePosition < 0) {
                    return false;
                }
                RecyclerView.ViewHolder swiped = callback.recyclerView.findViewHolderForAdapterPosition(callback.activePosition);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                    // The bounds are checked on y only. A swiped row scrolled off screen has no
                    // holder, so it counts as outside and gets closed.
                    if (swiped != null && swiped.itemView.getTop() < event.getY() && swiped.itemView.getBottom() > event.getY()) {
                        callback.gestureDetector.onTouchEvent(event);
                    } else {
                        callback.pendingRemovals.add(callback.activePosition);
                        callback.activePosition = -1;
                        callback.flushPendingRemovals();
                    }
                }
                return false;
            }
        }
    }
}
