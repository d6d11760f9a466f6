/*
 * Shows bookmark items in a RecyclerView. Each row's layout is picked from the item's viewType,
 * and bind fills in the name, page and creation time. The list is held by reference, so changes
 * the caller makes show up in the next count and bind. Clicks go through an AppClickListener that
 * is built per bind with the row and its item.
 */
package app.merge;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.DateUtils;
import app.consent.StringResources;
import app.list.ItemHolder;
import app.list.ItemListAdapter;
import app.listener.BookmarkItemListener;
import app.pdf.model.PdfBookmarkItem;

import com.ralsatec.pdfreadertools.R;

import java.util.List;

public final  class BookmarkAdapter extends ItemListAdapter {
    public final static String TAG = "CKH_" + BookmarkAdapter.class.getSimpleName();
    public final List items;

    public final Context context;
    public final BookmarkItemListener listener;

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own viewType, so an item whose type is not 1 gets no inflated holder
        // below.
        PdfBookmarkItem item = (PdfBookmarkItem) items.get(position);
        return item.viewType;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public BookmarkAdapter(Context context, List items, BookmarkItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(
            RecyclerView recyclerView,
            int viewType) {
        ItemHolder holder = null;
        View view;
        // Only view type 1 gets a BookmarkItemHolder. Any other type is logged and returns null.
        switch (viewType) {
            case 1 :
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.raw_bookmark_list_item, recyclerView, false);
                holder = new BookmarkItemHolder(this, view);
                break;
            default:
                String msg = "onCreateViewHolder() viewType Not correct : " + viewType;
                Log.e(TAG, msg);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        PdfBookmarkItem item = (PdfBookmarkItem)items.get(position);
        // Rows of other view types are left untouched.
        if (holder.getItemViewType() == 1) {
            BookmarkItemHolder row = (BookmarkItemHolder)holder;
            row.nameText.setText(item.bookmarkName);
            // The page label is the localized resource plus a space. With atPage 12, the text
            // reads the label, a space, "12" and a trailing space.
            String s = StringResources.getStringResource(row.adapter.context, R.string.PdfHistoryListItemAdaptor_page) + " ";
            String atPage = s + item.atPage + " ";
            row.atPageText.setText(atPage);
            // create is passed to DateUtils.formatDateTime, which produces the displayed creation
            // time.
            String createTimeText = DateUtils.formatDateTime(item.create);
            row.createTimeText.setText(createTimeText);
            row.clickListener = new androidx.appcompat.widget.AppClickListener(row, 4, item);
            row.itemLayout.setOnClickListener(row.clickListener);
            row.atPageText.setOnClickListener(row.clickListener);
            row.nameText.setOnClickListener(row.clickListener);
            row.createTimeText.setOnClickListener(row.clickListener);
        }
    }


}
