/*
 * A single callback passes the row's MergeItem together with a numeric action code that the row
 * chooses.
 */
package app.listener;

import app.pdf.model.MergeItem;

/**
 * Receives the actions of the merge list rows (move, delete, edit, info, check).
 */
public interface MergeItemListener {
    void onItemAction(MergeItem mergeItem, int action);
}
