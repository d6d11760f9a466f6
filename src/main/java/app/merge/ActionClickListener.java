/*
 * Turns a tap on one of a merge row's action icons into a call to the activity behind the row's
 * adapter. MergeAdapter builds a new instance for each icon on every bind, so item and holder
 * always belong to the row as it was last bound.
 */
package app.merge;

import android.view.View;

import com.ralsatec.pdfreadertools.MergeActivity;

import app.pdf.model.MergeItem;

// action: 1 delete, 2 info, 3 edit, 4 move up, any other value move down
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final MergeItemHolder holder;
    public final MergeItem item;

    public ActionClickListener(MergeItemHolder holder, MergeItem item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Row actions become onItemAction codes as 1→4, 2→8, 3→5, 4→2, and any other value→3
        // (MergeAdapter passes 5 for move down). The adapter's listener must be a MergeActivity,
        // or the cast throws ClassCastException.
        switch(action) {
            case 1:
                ((MergeActivity) holder.adapter.listener).onItemAction(item, 4);
                break;
            case 2:
                ((MergeActivity) holder.adapter.listener).onItemAction(item, 8);
                break;
            case 3:
                ((MergeActivity) holder.adapter.listener).onItemAction(item, 5);
                break;
            case 4:
                ((MergeActivity) holder.adapter.listener).onItemAction(item, 2);
                break;
            default:
                ((MergeActivity) holder.adapter.listener).onItemAction(item, 3);
        }
    }
}
