// Stand-in for AndroidX ItemTouchHelper's gesture listener base (a GestureDetector listener).
package g1;

import android.view.GestureDetector;

public class v_2 extends GestureDetector.SimpleOnGestureListener {
}
