// Stand-in for AndroidX ItemTouchHelper.ItemTouchHelperGestureListener.
package app.touch;

import android.view.GestureDetector;

public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public boolean shouldReactToLongPress = true;

    /**
     * No long press starts a drag here, unlike AndroidX.
     */
    public TouchGestureListener(ItemTouchController controller) {
    }
}
