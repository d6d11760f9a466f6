// Stand-in for AndroidX ItemTouchHelper.ItemTouchHelperGestureListener.
package app.touch;

public class TouchGestureListener extends g1.v_2 {
    public boolean shouldReactToLongPress = true;

    public TouchGestureListener(ItemTouchController controller) {
    }
}
