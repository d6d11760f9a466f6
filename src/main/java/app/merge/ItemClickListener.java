/*
 * Turns a click on one split-page row icon into a call to SplitActivity.handleAction with that
 * row's PageSelection.
 */
package app.merge;

import android.view.View;

import com.ralsatec.pdfreadertools.SplitActivity;

import app.pdf.model.PageSelection;

// action: 1 delete, 2 info, any other value edit
public final class ItemClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final PageSelection item;
    public final int action;

    public ItemClickListener(ItemViewHolder holder, PageSelection item, int action) {
        this.holder = holder;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Maps the row icons to handleAction codes: delete 4, info 8, edit 5.
        switch (action) {
            // The adapter's listener is cast to SplitActivity, so the holder must come from an
            // adapter whose listener is that activity; any other listener throws
            // ClassCastException here.
            case 1:
                ((SplitActivity) holder.adapter.listener).handleAction(item, 4);
                break;
            case 2:
                ((SplitActivity) holder.adapter.listener).handleAction(item, 8);
                break;
            default:
                ((SplitActivity) holder.adapter.listener).handleAction(item, 5);
        }
    }
}
