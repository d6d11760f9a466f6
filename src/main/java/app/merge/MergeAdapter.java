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

/**
 * Lists files for merging. Each row shows the name, total pages and chosen pages, plus a merge
 * checkbox and move, delete, info and edit icons.
 */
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
        MergeItem item1 = (MergeItem) items.get(position);
        MergeItemHolder item2 = (MergeItemHolder) holder;
        // The last row is the one whose position equals size - 1.
        int size = items.size();
        String shortenName = FileNames.shortenName(item1.filename);
        item2.nameText.setText(shortenName);
        String pageCountText = StringResources.getStringResource(item2.adapter.context, R.string.MergeItemAdaptor_total) + " " + item1.totalPage + " " +
                StringResources.getStringResource(item2.adapter.context, R.string.MergeItemAdaptor_page);
        item2.pageCountText.setText(pageCountText);
        String mergePagesText = "";
        // pageSelection {true, false, true} gives "Page 1,3" once the trailing comma is dropped.
        if (!item1.isMergeAllPage) {
            // List the selected page numbers, shortened when the text gets long
            StringBuffer sb = new StringBuffer("Page ");
            int i = 0;
            while (i < item1.pageSelection.length) {
                if (item1.pageSelection[i]) {
                    sb.append((i+1) + ",");
                }
                i++;
            }
            mergePagesText = sb.toString().trim();
            if (mergePagesText.endsWith(",")) mergePagesText = mergePagesText.substring(0, mergePagesText.length() - 1);
            // Text over 50 characters keeps the first 20 and last 20 around "...", so a long list
            // becomes 43 characters.
            if (mergePagesText.length() > 50)
                mergePagesText = mergePagesText.substring(0, 20) + "..." + mergePagesText.substring(mergePagesText.length() - 20);
            mergePagesText = mergePagesText.trim();
            if (mergePagesText.length() == 0)
                mergePagesText = StringResources.getStringResource(item2.adapter.context, R.string.MergeItemAdaptor_no_page_selected);
        } else {
            mergePagesText = StringResources.getStringResource(item2.adapter.context, R.string.MergeItemAdaptor_merge_all_page);
        }
        item2.mergePagesText.setText(mergePagesText);
        item2.addCheckBox.setOnCheckedChangeListener(null); // Remove any existing listener
        item2.addCheckBox.setChecked(item1.isMerge);
        int norColor;
        // Colors match those CheckChangeListener applies on toggle, so a rebound row looks the
        // same as one just toggled.
        if(item1.isMerge) {
            Log.d(TAG, "bindViewHolder: item.isMerge=true");
            norColor = ContextCompat.getColor(item2.adapter.context, R.color.text_raw_active);
        }
        else {
            Log.d(TAG, "bindViewHolder: item.isMerge=false");
            norColor = ContextCompat.getColor(item2.adapter.context, R.color.text_raw_inactive);
        }
        item2.nameText.setTextColor(norColor);
        item2.pageCountText.setTextColor(norColor);
        item2.mergePagesText.setTextColor(norColor);
        item2.expandLayout.setVisibility(View.VISIBLE);
        // The first row cannot move up and the last cannot move down, so their icons are hidden. A
        // single-item list hides both. Other rows show them, also when recycled.
        item2.moveUpIcon.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        item2.moveDownIcon.setVisibility(position == size - 1 ? View.INVISIBLE : View.VISIBLE);
        // Listeners are rebuilt on every bind so they hold this row's current item.
        item2.deleteIcon.setOnClickListener(new ActionClickListener(item2, item1, 1));
        item2.infoIcon.setOnClickListener(new ActionClickListener(item2, item1, 2));
        item2.editIcon.setOnClickListener(new ActionClickListener(item2, item1, 3));
        item2.moveUpIcon.setOnClickListener(new ActionClickListener(item2, item1, 4));
        item2.moveDownIcon.setOnClickListener(new ActionClickListener(item2, item1, 5));
        // kind 0 selects the merge-item branch of CheckChangeListener. The position is fixed at
        // this bind.
        item2.addCheckBox.setOnCheckedChangeListener(new CheckChangeListener(item2, item1, position, 0));
    }
}
