package app.dialog;

import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;


public final class TapListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeActionCallback owner;

    public TapListener(SwipeActionCallback action) {
        super();
        this.owner = action;
    }

    /**
     * Only the first region containing the tap fires, passing its position. Regions without bounds are
     * skipped. Returns true even when nothing was hit, so the tap is always consumed.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {

        for (ClickableRegion region : owner.buttonList) {


            float localx = event.getX();
            float localy = event.getY();

            RectF bounds = region.bounds;
            boolean flag = false;
            if (bounds != null && bounds.contains(localx, localy)) {
                Log.d(SwipeActionCallback.TAG, "onClick()  x : " + localx + "   y : " + localy);
                region.listener.onItemClicked(region.position);
                flag = true;
            }
            if (flag) {
                break;
            }
        }
        return true;
    }
}
