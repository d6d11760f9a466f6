/*
 * Looks up the eight views of one history row once, when the holder is created, so that
 * HistoryListAdapter can set text, alpha and click listeners on every bind without searching the
 * layout again.
 */
package app.merge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;

import app.list.ItemHolder;

/** Views of one history row (raw_history_list_item). */
public final class HistoryItemHolder extends ItemHolder {
    public final LinearLayout itemLayout;
    public final TextView nameText;
    public final TextView pageText;
    public final TextView sizeText;
    public final TextView lastReadText;
    public final ImageView pinIcon;
    public final ImageView infoIcon;
    public final ImageView deleteIcon;

    /**
     * Each ID must exist in the inflated layout; findViewById gives null for a missing one, and
     * the adapter would then fail when it uses that field.
     */
    public HistoryItemHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.ll_raw_history_item);
        nameText = itemView.findViewById(R.id.tv_raw_history_name);
        pageText = itemView.findViewById(R.id.tv_raw_history_page);
        sizeText = itemView.findViewById(R.id.tv_raw_history_size);
        lastReadText = itemView.findViewById(R.id.tv_raw_history_last_read);
        pinIcon = itemView.findViewById(R.id.iv_raw_history_pin);
        infoIcon = itemView.findViewById(R.id.iv_raw_history_info);
        deleteIcon = itemView.findViewById(R.id.iv_raw_history_delete);
    }
}
