// Stand-in for AndroidX RecyclerView: a vertical list that creates and binds one holder per adapter item,
// hands touches to its item-touch listeners and draws its decorations under its rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import g1.RecyclerHolder;
import g1.k0_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerView extends LinearLayout {
    private static final Map<View, RecyclerHolder> HOLDERS = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private k0_2 adapter;
    private boolean rebuildPosted;
    /** Item touch listeners, the one intercepting, attach-state listeners and decorations. */
    public final ArrayList<Object> V = new ArrayList<>();
    public Object W;
    public ArrayList<Object> k0;
    public final ArrayList<Object> decorations = new ArrayList<>();

    public static class LayoutManager {
    }

    public static class ItemAnimator {
    }

    public static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    /** Asks each item-touch listener; the first that intercepts gets the rest of the gesture. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            W = null;
        }
        for (Object listener : V) {
            if (((OnItemTouchListener) listener).onInterceptTouchEvent(this, event)) {
                W = listener;
                return true;
            }
        }
        return false;
    }

    /** The list keeps every gesture it is given, as a scrolling list does. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (W != null) {
            ((OnItemTouchListener) W).onTouchEvent(this, event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                W = null;
            }
        } else if (action != MotionEvent.ACTION_DOWN) {
            onInterceptTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Object decoration : decorations) {
            ((ItemDecoration) decoration).onDraw(canvas, this);
        }
    }

    /** The topmost row under the point, where its translation has moved it. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    /** The holder of the row that holds the given view. */
    public static <H extends RecyclerHolder> H M(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            RecyclerHolder holder = HOLDERS.get(v);
            if (holder != null) {
                @SuppressWarnings("unchecked") H h = (H) holder;
                return h;
            }
        }
        return null;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setItemAnimator(Object animator) {
    }

    public void setAdapter(k0_2 adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.recyclerViews.add(this);
        }
        requestRebuild();
    }

    public k0_2 getAdapter() {
        return adapter;
    }

    public RecyclerHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            RecyclerHolder holder = HOLDERS.get(getChildAt(i));
            if (holder != null && holder.position == position) return holder;
        }
        return null;
    }

    public void i(Object decoration) {
        decorations.add(decoration);
    }

    public void b0(Object decoration) {
        decorations.remove(decoration);
    }

    @Override
    public boolean post(Runnable action) {
        return handler.post(action);
    }

    /** Rows are made on the next pass of the main loop, as a real list does on its next layout. */
    public void requestRebuild() {
        if (rebuildPosted) return;
        rebuildPosted = true;
        handler.post(() -> {
            rebuildPosted = false;
            rebuild();
        });
    }

    /** One row gets a fresh holder, bound for its position, on the next pass of the main loop; the others keep their views. */
    public void requestRebind(int position) {
        handler.post(() -> {
            if (adapter == null || position >= getChildCount() || position >= adapter.getItemCount()) return;
            removeViewAt(position);
            addView(bindRow(position), position);
        });
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            addView(bindRow(position));
        }
    }

    @SuppressWarnings("unchecked")
    private View bindRow(int position) {
        int viewType = adapter.getItemViewType(position);
        RecyclerHolder holder = adapter.onCreateViewHolder(this, viewType);
        holder.itemViewType = viewType;
        holder.position = position;
        HOLDERS.put(holder.itemView, holder);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
