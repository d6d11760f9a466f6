/*
 * Shows PdfListItem rows in a RecyclerView and turns taps into action codes sent to a
 * HistoryActionListener. Each bind fills the row from its item and installs new click listeners
 * that capture that item, so a recycled row always reports the item it currently shows. The list
 * is held by reference, so changes to it appear only after the adapter is notified.
 */
package app.merge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.pdfreadertools.R;

import java.util.List;

import app.consent.DateUtils;
import app.consent.StringResources;
import app.list.ItemHolder;
import app.list.ItemListAdapter;
import app.pdf.model.PdfListItem;
import listeners.HistoryActionListener;

/**
 * History rows: name, page, size and last read time. A tap on the row opens it (7), the pin icon
 * pins or unpins it (6, flipped here first), the info icon shows its metadata (8) and the delete
 * icon removes it (4).
 */
public final class HistoryListAdapter extends ItemListAdapter {
    public final Context context;
    public final List items;
    public final HistoryActionListener listener;

    public HistoryListAdapter(Context context, List items, HistoryActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row inflates the same layout whatever this value is; it only keeps holders with
        // different viewType apart in the recycler pool.
        return ((PdfListItem) items.get(position)).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.raw_history_list_item, recyclerView, false);
        return new HistoryItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        PdfListItem item = (PdfListItem) items.get(position);
        HistoryItemHolder row = (HistoryItemHolder) holder;
        row.nameText.setText(item.filename);
        // The page text is the localized label followed by the stored atPage as is; for example,
        // atPage 12 shows the label and then 12.
        row.pageText.setText(StringResources.getStringResource(context, R.string.PdfHistoryListItemAdaptor_page) + " " + item.atPage);
        row.sizeText.setText(StringResources.WHOLE_NUMBER_FORMAT.format(item.fileSizeKb) + " KB");
        row.lastReadText.setText(DateUtils.formatDateTime(item.lastRead));
        // Pinned rows show a fully opaque pin, and unpinned rows a faded pin at 30 percent alpha.
        row.pinIcon.setAlpha(item.isPin ? 1.0f : 0.3f);
        row.itemLayout.setOnClickListener(v -> listener.onItemAction(item, 7));
        row.pinIcon.setOnClickListener(v -> {
            // The flag flips before the listener runs, so the listener receives the new state:
            // tapping an unpinned item sends it with isPin true.
            item.isPin = !item.isPin;
            listener.onItemAction(item, 6);
        });
        row.infoIcon.setOnClickListener(v -> listener.onItemAction(item, 8));
        row.deleteIcon.setOnClickListener(v -> listener.onItemAction(item, 4));
    }
}
