/*
 * Lists extracted page text, one row per IndexedString, using the same layout for every row. Each
 * row shows a page label built from the item's index plus one, together with the text itself.
 */
package app.merge;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemHolder;
import app.list.ItemListAdapter;
import app.pdf.model.IndexedString;

import com.ralsatec.pdfreadertools.R;

import java.util.List;

public final  class ExtractAdapter extends ItemListAdapter {
    public final List items;
    public final static String TAG = "CKH_" + ExtractAdapter.class.getSimpleName();
    public final Integer layoutRes;


    @Override
    public int getItemCount() {
        return items.size();
    }

    public ExtractAdapter(List items) {
        layoutRes = R.layout.raw_extract_item;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(
            RecyclerView recyclerView,
            int viewType) {
        // viewType is ignored, because every row uses the raw_extract_item layout fixed in the
        // constructor.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(layoutRes, recyclerView, false);
        return new ExtractItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        IndexedString indexedString = (IndexedString) items.get(position);
        ExtractItemHolder extractItemHolder = (ExtractItemHolder) holder;
        // The label adds one to index, so index 0 shows "Page 1" and index 9 shows "Page 10".
        String pageNumberText = "Page " + (indexedString.index + 1);
        extractItemHolder.pageNumberText.setText(pageNumberText);
        extractItemHolder.contentText.setText(indexedString.text);
    }
}
