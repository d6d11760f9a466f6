/*
 * Notifies each position in turn rather than making one range call: position 2 with count 3
 * refreshes rows 2, 3 and 4, and count 0 does nothing.
 */
package app.task;

import com.ralsatec.pdfreadertools.MergeActivity;

/**
 * Tells the merge list that count rows from position on changed (after a move).
 */
public final class ItemMovedRunnable implements Runnable {
    public final int position;
    public final int count;
    public final MergeActivity activity;

    public ItemMovedRunnable(int position, int count, MergeActivity activity) {
        this.position = position;
        this.count = count;
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < count; i++) {
            activity.mergeAdapter.notifyItemChanged(position + i);
        }
    }
}
