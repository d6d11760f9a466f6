/*
 * Writes a row's checkbox state back into the adapter's list and tells the screen about it. kind 0
 * handles merge rows: it sets isMerge, calls the activity with 20 or 21 and recolors the three
 * texts. Any other kind handles page rows: it sets isSelected, recolors the status text and calls
 * onPageAction with 20 or 21. The flag is written to whatever entry sits at the captured position
 * in the list, while the listeners get the item captured when the listener was built.
 */
package app.merge;

import android.util.Log;
import android.widget.CompoundButton;

import com.ralsatec.pdfreadertools.MergeActivity;
import com.ralsatec.pdfreadertools.R;
import androidx.core.content.ContextCompat;

import app.list.ItemHolder;
import app.pdf.model.MergeItem;
import app.pdf.model.MergePage;

import java.io.Serializable;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ItemHolder holder;
    public final Serializable item;
    public final int position;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String TAG = null;
        // kind 0 requires a MergeItemHolder and a MergeItem; any other kind requires a
        // PageItemHolder and a MergePage. A mismatch throws ClassCastException. The merge branch
        // also requires the adapter's listener to be a MergeActivity.
        switch(kind) {
            case 0 : {
                TAG = MergeAdapter.TAG;
                MergeItem item2 = (MergeItem) item;
                Log.d(TAG, "cbIsAdd.setOnCheckedChangeListener(): mergeItem: filename=" + item2.filename + "  uri=" + item2.uri.toString());
                // save the value in your list or dataSet

                MergeItemHolder mergeHolder = (MergeItemHolder)holder;
                // position is the one captured by MergeAdapter at bind time, so the write goes to
                // whatever entry currently occupies that index.
                MergeItem mergeItem = (MergeItem) mergeHolder.adapter.items.get(position);
                mergeItem.isMerge = isChecked;
                MergeAdapter adapter = mergeHolder.adapter;
                if (isChecked) {
                    ((MergeActivity) adapter.listener).onItemAction(item2, 20);
                    // These are the same active and inactive colors MergeAdapter applies on bind,
                    // so a toggled row looks the same as a freshly bound one.
                    int textColor = ContextCompat.getColor(adapter.context, R.color.text_raw_active);
                    mergeHolder.nameText.setTextColor(textColor);
                    textColor = ContextCompat.getColor(adapter.context, R.color.text_raw_active);
                    mergeHolder.pageCountText.setTextColor(textColor);
                    textColor = ContextCompat.getColor(adapter.context, R.color.text_raw_active);
                    mergeHolder.mergePagesText.setTextColor(textColor);
                } else {
                    ((MergeActivity) adapter.listener).onItemAction(item2, 21);
                    Log.d(TAG, "bindViewHolder: item.isMerge=false");
                    int textColor = ContextCompat.getColor(adapter.context, R.color.text_raw_inactive);
                    mergeHolder.nameText.setTextColor(textColor);
                    textColor = ContextCompat.getColor(adapter.context, R.color.text_raw_inactive);
                    mergeHolder.pageCountText.setTextColor(textColor);
                    textColor = ContextCompat.getColor(adapter.context, R.color.text_raw_inactive);
                    mergeHolder.mergePagesText.setTextColor(textColor);
                }
                break;
            }
            default: {
                TAG = PageListAdapter.TAG;
                MergePage item1 = (MergePage)item;
                Log.d(TAG, "onCheckedChanged: before item.isSelected=" + item1.isSelected);
                // save the value in your list or dataSet
                PageItemHolder pageHolder = (PageItemHolder)holder;
                // As in the merge branch, the flag is set on the list entry at the bound position,
                // not on item1.
                MergePage mergePage = (MergePage) pageHolder.adapter.items.get(position);
                mergePage.isSelected = isChecked;
                Log.d(TAG, "onCheckedChanged: after  item.isSelected=" + item1.isSelected);
                PageListAdapter adapter = pageHolder.adapter;
                if (isChecked) {
                    // In page rows only the status text changes color, and this happens before the
                    // listener is told.
                    pageHolder.statusText.setTextColor(ContextCompat.getColor(adapter.context, R.color.text_raw_active));
                    adapter.listener.onPageAction(item1, 20);
                } else {
                    pageHolder.statusText.setTextColor(ContextCompat.getColor(adapter.context, R.color.text_raw_inactive));
                    adapter.listener.onPageAction(item1, 21);
                }
                break;
            }
        }
    }

    public CheckChangeListener(ItemHolder holder, Serializable item, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
}
