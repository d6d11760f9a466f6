/*
 * Swipe callback for the bookmark list. It keeps the BookmarkListActivity so the row buttons'
 * actions can reach the list and its dialogs.
 */
package app.handlers;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.pdfreadertools.BookmarkListActivity;

import app.dialog.SwipeActionCallback;
import app.list.ItemHolder;

/**
 * Left swipe on a bookmark row: shows Delete and Edit. The swiped row stays open until a touch
 * lands outside it; a row opened before it slides back.
 */
public final class BookmarkSwipeCallback extends SwipeActionCallback {
    public final BookmarkListActivity activity;

    public BookmarkSwipeCallback(BookmarkListActivity activity, Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.activity = activity;
    }

    @Override
    public void onSwiped(ItemHolder itemHolder, int direction) {
        int position = itemHolder.getAdapterPosition();
        if (activePosition != position) {
            // Swiping the already open row again queues nothing. When no row is open,
            // activePosition is -1, and that -1 is queued too.
            pendingRemovals.add(activePosition);
        }
        activePosition = position;
        buttonCache.clear();
        // Half the combined width of the buttons, counted at 150 each. Example: two buttons give
        // 0.5 * 2 * 150 = 150.
        swipeThreshold = 0.5f * buttonList.size() * 150.0f;
        flushPendingRemovals();
    }
}
