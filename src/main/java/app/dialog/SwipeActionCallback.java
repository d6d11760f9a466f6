/*
 * Draws swipe-to-reveal action buttons behind list rows. When a row is swiped left, onChildDraw
 * builds or reuses that position's list of labelled, coloured regions, shrinks the swipe offset to
 * fit them and paints them at the row's right edge. The constructor wires a gesture detector and
 * touch listener onto the RecyclerView, then attaches a new ItemTouchController built with this
 * callback. Each drawn region keeps its bounds and row position, and positions queued in
 * pendingRemovals are later rebound by flushPendingRemovals.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.SwipeTouchListener;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.TaggedAction;
import app.consent.StringResources;
import app.core.TaggedDelegate;
import app.handlers.BookmarkSwipeCallback;
import app.list.ItemHolder;
import app.touch.ItemTouchCallback;
import app.touch.ItemTouchController;
import app.touch.ItemTouchListener;
import app.touch.SwipeRecovery;
import app.touch.TouchGestureListener;
import app.viewcompat.ElevationSupport;

import com.ralsatec.pdfreadertools.BookmarkListActivity;
import com.ralsatec.pdfreadertools.R;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SwipeActionCallback extends ItemTouchCallback {
    /**
     * Regions for the row being swiped. Each left-swipe draw replaces this with a new list or with
     * the cached list for that position.
     */
    public List<ClickableRegion> buttonList;
    public final GestureDetector gestureDetector;
    public final RecyclerView recyclerView;
    /**
     * Starts at -1. onChildDraw writes a negative adapter position here when the row it is asked
     * to draw has none.
     */
    public int activePosition = -1;
    public float swipeThreshold = 0.5f;
    /**
     * Button lists keyed by adapter position, so each position's regions are created once and
     * reused on later swipes of it.
     */
    public final HashMap<Integer, List<ClickableRegion>> buttonCache;
    /**
     * Adapter positions waiting to be rebound; flushPendingRemovals drains it.
     */
    public final UniqueIntList pendingRemovals;
    public static final String TAG = "CKH_" + SwipeActionCallback.class.getSimpleName();

    public SwipeActionCallback(Context context, RecyclerView recyclerView) {
        super();
        TapListener gestureListener = new TapListener(this);

        SwipeTouchListener onTouchListener = new SwipeTouchListener(1, this);

        this.recyclerView = recyclerView;
        this.buttonList = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // A View holds a single OnTouchListener, so this replaces any listener set on the list
        // before.
        recyclerView.setOnTouchListener(onTouchListener);

        buttonCache = new HashMap<Integer, List<ClickableRegion>>();
        pendingRemovals = new UniqueIntList();

        // Attach a touch controller to the list, detaching it from any list it was attached to before
        ItemTouchController touchController = new ItemTouchController(this);
        // Attaching runs only when the controller is not already bound to this list, so attaching
        // to the same list again does nothing.
        RecyclerView attachedView = touchController.recyclerView;
        if (attachedView != recyclerView) {
            ItemTouchListener itemTouchListener = touchController.itemTouchListener;
            // Detach from the old list first; otherwise its decoration, item touch listener,
            // intercept slot and child-attach listener would keep routing events to this
            // controller.
            if (attachedView != null) {
                attachedView.removeItemDecoration(touchController);
                RecyclerView previousView = touchController.recyclerView;
                previousView.mOnItemTouchListeners.remove(itemTouchListener);
                if (previousView.mInterceptingOnItemTouchListener == itemTouchListener) {
                    previousView.mInterceptingOnItemTouchListener = null;
                }
                ArrayList attachStateListeners = touchController.recyclerView.mOnChildAttachStateListeners;
                if (attachStateListeners != null) {
                    attachStateListeners.remove(touchController);
                }
                // Cancel running recover animations and reset their views so no row stays offset
                // after detaching.
                ArrayList recoverAnimations = touchController.recoverAnimations;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    SwipeRecovery recovery = (SwipeRecovery) recoverAnimations.get(0);
                    recovery.valueAnimator.cancel();
                    ItemTouchCallback.clearView(recovery.viewHolder);
                }
                recoverAnimations.clear();
                touchController.overdrawChild = null;
                touchController.overdrawChildPosition = -1;
                // A recycled VelocityTracker goes back to the platform pool and must not be used
                // again, so the reference is dropped too.
                VelocityTracker velocityTracker = touchController.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchController.velocityTracker = null;
                }
                TouchGestureListener previousGestureListener = touchController.gestureListener;
                if (previousGestureListener != null) {
                    previousGestureListener.shouldReactToLongPress = false;
                    touchController.gestureListener = null;
                }
                if (touchController.gestureDetector != null) {
                    touchController.gestureDetector = null;
                }
            }
            touchController.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // getDimension returns pixels, so the swipe speed thresholds scale with screen
            // density.
            touchController.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            touchController.maxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            // Touch slop is the platform's scaled distance a finger may move before the motion
            // counts as a drag.
            touchController.slop = ViewConfiguration.get(touchController.recyclerView.getContext()).getScaledTouchSlop();
            touchController.recyclerView.addItemDecoration(touchController);
            touchController.recyclerView.mOnItemTouchListeners.add(itemTouchListener);
            RecyclerView newView = touchController.recyclerView;
            // The list of child-attach listeners may not exist yet, so it is created before this
            // controller is added.
            if (newView.mOnChildAttachStateListeners == null) {
                newView.mOnChildAttachStateListeners = new ArrayList<>();
            }
            newView.mOnChildAttachStateListeners.add(touchController);
            touchController.gestureListener = new TouchGestureListener(touchController);
            touchController.gestureDetector = new TaggedDelegate(touchController.recyclerView.getContext(), touchController.gestureListener, 0);
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, ItemHolder itemHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A negative position means the holder has no adapter position. The row is then neither
        // drawn over nor translated.
        int position = itemHolder.getAdapterPosition();
        if (position < 0) {
            activePosition = position;
            return;
        }

        //Row is swiped, Swipe to the left == dX < 0
        View view = itemHolder.itemView;
        // Buttons appear only for leftward swipes; rightward swipes and drags only move the row
        // further down.
        if (actionState == ACTION_STATE_SWIPE && dX < 0) {
            buttonList = new ArrayList<ClickableRegion>();

            // The first swipe of a position builds the Delete region, then the Edit region. The
            // cast requires this object to be a BookmarkSwipeCallback, whose activity supplies the
            // labels and colours.
            if (!buttonCache.containsKey(position)) {
                BookmarkSwipeCallback callback = (BookmarkSwipeCallback) this;
                BookmarkListActivity activity = callback.activity;
                buttonList.add(new ClickableRegion(StringResources.getStringResource(activity, R.string.btn_name_delete),
                        ContextCompat.getColor(activity, R.color.btn_delete_bg), new TaggedAction(17, callback)));
                buttonList.add(new ClickableRegion(StringResources.getStringResource(activity, R.string.btn_name_edit),
                        ContextCompat.getColor(activity, R.color.btn_edit_bg), new TaggedDelegate(13, callback)));
                buttonCache.put(position, buttonList);
            } else {
                buttonList = buttonCache.get(position);
            }

            // Scales the offset so a swipe across the full row width reveals 150 px per button.
            // With two buttons, a 1080 px row and dX of -540, dX becomes 2 × -540 × 150 / 1080 =
            // -150, and the row is later translated by this reduced value.
            dX = buttonList.size() * dX * 150.0f / view.getWidth();
            drawButtons(canvas, view, buttonList, position, dX);
        }

        // Lift the active item above all its siblings, remembering its previous elevation
        if (isCurrentlyActive) {
            // The tag marks a row as already lifted during this drag. The sibling scan and lift
            // therefore run once, and the saved elevation is never replaced by the raised one.
            if (view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float valueOf = ElevationSupport.getElevation(view);
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0;
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    if (childAt != view) {
                        float elevation = ElevationSupport.getElevation(childAt);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                // One unit above the highest other child keeps the dragged row drawn on top; with
                // siblings at 0 and 4 it gets 5.
                ElevationSupport.setElevation(view, maxElevation + 1.0f);
                view.setTag(R.id.item_touch_helper_previous_elevation, valueOf);
            }
        }
        // The row moves by the same scaled dX used for the buttons, so it slides left and exposes
        // exactly their combined width.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Synchronized so concurrent callers drain the queue one at a time. Positions of -1 or less
     * are dropped, and each other position gets notifyItemChanged so the adapter rebinds that row.
     */
    public final synchronized void flushPendingRemovals() {
        while (!pendingRemovals.isEmpty()) {
            int position = (Integer) pendingRemovals.poll();
            if (position > -1) {
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    /**
     * Lays regions out right to left from the row's right edge, each taking an equal share of the
     * revealed width. With dX_ of -150 and two regions, the first spans right-75 to right and the
     * second spans right-150 to right-75.
     */
    private void drawButtons(Canvas canvas, View view, List<ClickableRegion> buttons, int position, float dX_) {
        float right = view.getRight();
        float width = -1 * dX_ / buttons.size();

        for (ClickableRegion button : buttons) {
            float left = right - width;
            RectF bounds = new RectF(left, view.getTop(), right, view.getBottom());
            Paint paint = new Paint();
            paint.setColor(button.color);
            canvas.drawRect(bounds, paint);
            // Label centred inside the button
            paint.setColor(Color.WHITE);
            paint.setTextSize(36.0f);
            Rect textBounds = new Rect();
            float height = bounds.height();
            float buttonWidth = bounds.width();
            paint.setTextAlign(Paint.Align.LEFT);
            String text = button.name;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Centres the label. The horizontal offset subtracts half the text width and the
            // glyph's left bearing. The vertical offset subtracts bounds.bottom because
            // getTextBounds measures from the baseline, which puts the text box's middle at the
            // region's middle.
            float x = buttonWidth / 2.0f - textBounds.width() / 2.0f - textBounds.left;
            float y = textBounds.height() / 2.0f + height / 2.0f - textBounds.bottom;
            canvas.drawText(text, bounds.left + x, bounds.top + y, paint);
            // Records where this region was drawn and for which position, replacing values from
            // earlier frames.
            button.bounds = bounds;
            button.position = position;
            // The next region sits immediately left of this one.
            right = left;
        }
    }
}
