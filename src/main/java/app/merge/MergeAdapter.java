/*
 * Binds the merge list. Each MergeItem becomes a row with a shortened file name, its total pages,
 * a summary of the pages chosen for merging and a checkbox for whether the file takes part. Texts
 * are colored by isMerge, move icons are hidden at the list ends, and fresh ActionClickListener
 * and CheckChangeListener objects report back through the adapter's listener. The list is the
 * caller's own, so checkbox toggles write straight into it.
 */
package app.merge;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.pdfreadertools.R;
import androidx.core.content.ContextCompat;

import app.consent.FileNames;
import app.consent.StringResources;
import app.list.ItemHolder;
import app.list.ItemListAdapter;
import app.listener.MergeItemListener;
import app.pdf.model.MergeItem;

import java.util.List;

public final  class MergeAdapter extends ItemListAdapter {

    public final List items;
    public final Context context;
    public final MergeItemListener listener;
    public final static String TAG = "CKH_" + MergeAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MergeAdapter(Context context, List items, MergeItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(
            RecyclerView recyclerView,
            int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.raw_merge_item, recyclerView, false);
        return new MergeItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MergeItem item = (MergeItem) items.get(position);
        MergeItemHolder row = (MergeItemHolder) holder;
        // The list size is used below to find the last row, whose move-down icon is hidden.
        int size = items.size();
        String shortenName = FileNames.shortenName(item.filename);
        row.nameText.setText(shortenName);
        String pageCountText = StringResources.getStringResource(row.adapter.context, R.string.MergeItemAdaptor_total) + " " + item.totalPage + " " +
                StringResources.getStringResource(row.adapter.context, R.string.MergeItemAdaptor_page);
        row.pageCountText.setText(pageCountText);
        String mergePagesText = "";
        if (!item.isMergeAllPage) {
            // List the selected page numbers, shortened when the text gets long
            StringBuffer sb = new StringBuffer("Page ");
            int i = 0;
            // Example: a selection of pages 1 to 20 gives "Page 1,2,…,20,", which is 56 characters
            // with the trailing comma.
            while (i < item.pageSelection.length) {
                if (item.pageSelection[i]) {
                    sb.append((i+1) + ",");
                }
                i++;
            }
            mergePagesText = sb.toString().trim();
            // Dropping the trailing comma turns "Page 1,3,4," into "Page 1,3,4".
            if (mergePagesText.endsWith(",")) mergePagesText = mergePagesText.substring(0, mergePagesText.length() - 1);
            // Text longer than 50 characters keeps its first 20 and last 20 characters around
            // "...". Pages 1 to 20 (55 characters) become "Page
            // 1,2,3,4,5,6,7,8...14,15,16,17,18,19,20", which is 43 characters.
            if (mergePagesText.length() > 50)
                mergePagesText = mergePagesText.substring(0, 20) + "..." + mergePagesText.substring(mergePagesText.length() - 20);
            mergePagesText = mergePagesText.trim();
            if (mergePagesText.length() == 0)
                mergePagesText = StringResources.getStringResource(row.adapter.context, R.string.MergeItemAdaptor_no_page_selected);
        } else {
            // When all pages are merged, no page list is built and the localized merge-all text is
            // shown.
            mergePagesText = StringResources.getStringResource(row.adapter.context, R.string.MergeItemAdaptor_merge_all_page);
        }
        row.mergePagesText.setText(mergePagesText);
        row.addCheckBox.setOnCheckedChangeListener(null); // Remove any existing listener
        // Detaching first matters: on a recycled row, setChecked would otherwise fire the previous
        // bind's CheckChangeListener, which would write isMerge and notify the activity for the
        // wrong item.
        row.addCheckBox.setChecked(item.isMerge);
        int norColor;
        // The color is applied to all three texts on every bind, so recycled rows do not keep a
        // stale active or inactive look.
        if(item.isMerge) {
            Log.d(TAG, "bindViewHolder: item.isMerge=true");
            norColor = ContextCompat.getColor(row.adapter.context, R.color.text_raw_active);
        }
        else {
            Log.d(TAG, "bindViewHolder: item.isMerge=false");
            norColor = ContextCompat.getColor(row.adapter.context, R.color.text_raw_inactive);
        }
        row.nameText.setTextColor(norColor);
        row.pageCountText.setTextColor(norColor);
        row.mergePagesText.setTextColor(norColor);
        row.expandLayout.setVisibility(View.VISIBLE);
        // The first row cannot move up and the last cannot move down, so their icons are hidden. A
        // single-item list hides both. Other rows show them, also when recycled.
        row.moveUpIcon.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        row.moveDownIcon.setVisibility(position == size - 1 ? View.INVISIBLE : View.VISIBLE);
        // Each icon gets a new listener that carries this row and item, so taps on a recycled row
        // act on its current item. Move down passes 5, which ActionClickListener handles in its
        // default branch.
        row.deleteIcon.setOnClickListener(new ActionClickListener(row, item, 1));
        row.infoIcon.setOnClickListener(new ActionClickListener(row, item, 2));
        row.editIcon.setOnClickListener(new ActionClickListener(row, item, 3));
        row.moveUpIcon.setOnClickListener(new ActionClickListener(row, item, 4));
        row.moveDownIcon.setOnClickListener(new ActionClickListener(row, item, 5));
        // The listener is attached after setChecked, so only user toggles reach it. It captures
        // position so the write lands at this index.
        row.addCheckBox.setOnCheckedChangeListener(new CheckChangeListener(row, item, position, 0));
    }
}
