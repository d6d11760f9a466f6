// Stand-in for AndroidX RecyclerView: a vertical list that creates and binds one holder per adapter item,
// hands touches to its item-touch listeners and draws its item decorations under its rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Extends LinearLayout, unlike AndroidX, whose RecyclerView extends ViewGroup directly.
 */
public class RecyclerView extends LinearLayout {
    private static final Map<View, ViewHolder> HOLDERS = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Adapter adapter;
    private boolean rebuildPosted;
    /** Item touch listeners, the one intercepting, attach-state listeners and item decorations. */
    public final ArrayList<Object> mOnItemTouchListeners = new ArrayList<>();
    public Object mInterceptingOnItemTouchListener;
    public ArrayList<Object> mOnChildAttachStateListeners;
    public final ArrayList<Object> mItemDecorations = new ArrayList<>();

    public static class LayoutManager {
    }

    public static class ItemAnimator {
    }

    /** The row view, its type and position. */
    public static class ViewHolder {
        public final View itemView;
        int mItemViewType;
        int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        /**
         * Both positions are the bound position here, while in AndroidX the adapter position can
         * differ from the layout position while updates are pending.
         */
        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }
    }

    /** Item count, holder creation and binding, and the change notices of its observable. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemChanged(position);
        }

        /**
         * Rebuilds every row, while AndroidX updates only the affected range and animates it;
         * removal does the same here.
         */
        public final void notifyItemInserted(int position) {
            mObservable.notifyChanged();
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyChanged();
        }
    }

    /** A change notice rebinds that row; every other notice rebuilds the lists showing the adapter. */
    public static final class AdapterDataObservable {
        public final List<RecyclerView> recyclerViews = new ArrayList<>();

        void notifyChanged() {
            for (RecyclerView view : recyclerViews) {
                if (view.getAdapter() != null) view.requestRebuild();
            }
        }

        void notifyItemChanged(int position) {
            for (RecyclerView view : recyclerViews) {
                view.requestRebind(position);
            }
        }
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
            mInterceptingOnItemTouchListener = null;
        }
        for (Object listener : mOnItemTouchListeners) {
            if (((OnItemTouchListener) listener).onInterceptTouchEvent(this, event)) {
                mInterceptingOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    /** The list keeps every gesture it is given, as a scrolling list does. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (mInterceptingOnItemTouchListener != null) {
            ((OnItemTouchListener) mInterceptingOnItemTouchListener).onTouchEvent(this, event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mInterceptingOnItemTouchListener = null;
            }
        } else if (action != MotionEvent.ACTION_DOWN) {
            onInterceptTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Object decoration : mItemDecorations) {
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
    public static <H extends ViewHolder> H getChildViewHolderInt(View view) {
        // Walks up through the ancestors to find a holder, while AndroidX reads the holder from
        // the child's layout params and does not look at ancestors.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            ViewHolder holder = HOLDERS.get(v);
            if (holder != null) {
                @SuppressWarnings("unchecked") H h = (H) holder;
                return h;
            }
        }
        return null;
    }

    /**
     * Ignored, like the item animator, so rows always stack vertically, while in AndroidX the
     * layout manager positions them.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setItemAnimator(Object animator) {
    }

    /**
     * The old adapter's observable keeps this list registered, while AndroidX unregisters it when
     * the adapter is swapped.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.recyclerViews.add(this);
        }
        requestRebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = HOLDERS.get(getChildAt(i));
            if (holder != null && holder.mPosition == position) return holder;
        }
        return null;
    }

    public void addItemDecoration(Object decoration) {
        mItemDecorations.add(decoration);
    }

    public void removeItemDecoration(Object decoration) {
        mItemDecorations.remove(decoration);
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
        ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
        holder.mItemViewType = viewType;
        holder.mPosition = position;
        HOLDERS.put(holder.itemView, holder);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
