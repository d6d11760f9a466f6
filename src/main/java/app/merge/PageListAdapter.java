/*
 * Binds MergePage entries to check-box rows and gives each bind a new CheckChangeListener that
 * carries the row's position. The list is held by reference, so a page's changed isSelected flag
 * shows only after that row is bound again.
 */
package app.merge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.pdfreadertools.R;
import androidx.core.content.ContextCompat;

import app.consent.StringResources;
import app.list.ItemHolder;
import app.list.ItemListAdapter;
import app.pdf.model.MergePage;

import java.util.List;

import listeners.PageActionListener;

/**
 * Lists the pages of one document, one check box per MergePage (page numbers shown 1-based).
 */
public final class PageListAdapter extends ItemListAdapter {

    public final List items;
    public final Context context;
    public final PageActionListener listener;
    public final static String TAG = "CKH_" + PageListAdapter.class.getSimpleName();

    public PageListAdapter(Context context, List items, PageActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.raw_page_item, recyclerView, false);
        return new PageItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MergePage page = (MergePage) items.get(position);
        PageItemHolder pageHolder = (PageItemHolder) holder;
        // pageNumber is zero-based, so page 0 is shown as the label followed by 1.
        pageHolder.statusText.setText(StringResources.getStringResource(context, R.string.MergeItemAdaptor_page) + " " + (page.pageNumber + 1));
        // Selected pages use the active text color and the others use the inactive one.
        pageHolder.statusText.setTextColor(ContextCompat.getColor(context, page.isSelected ? R.color.text_raw_active : R.color.text_raw_inactive));
        // The old listener is detached first; otherwise setChecked on a recycled row would fire
        // the listener bound to the page that row showed before and change that page's state.
        pageHolder.checkBox.setOnCheckedChangeListener(null);
        pageHolder.checkBox.setChecked(page.isSelected);
        pageHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(pageHolder, page, position, 1));
    }
}
