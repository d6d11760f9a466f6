// Stand-in for AndroidX ItemTouchHelper: the state its callback attaches to a list.
package app.touch;

import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ItemTouchController {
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

    public ItemTouchController(ItemTouchCallback callback) {
        this.callback = callback;
    }
}
