// Stand-in for AndroidX ItemTouchHelper.RecoverAnimation: a row sliding back into place.
package app.touch;

import android.animation.ValueAnimator;

import app.list.ItemHolder;

public class SwipeRecovery {
    public ValueAnimator valueAnimator;
    public ItemHolder viewHolder;
}
