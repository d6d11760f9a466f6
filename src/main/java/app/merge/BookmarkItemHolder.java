package app.merge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;

import app.list.ItemHolder;

/**
 * Holder for view type 1 bookmark rows. clickListener is replaced on every bind, and that one instance
 * handles clicks on the row and its three text views.
 */
public final class BookmarkItemHolder extends ItemHolder {
    public final LinearLayout itemLayout;
    public final TextView nameText;
    public final TextView atPageText;
    public final TextView createTimeText;
    public final BookmarkAdapter adapter;
    public androidx.appcompat.widget.AppClickListener clickListener;
    public BookmarkItemHolder(BookmarkAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemLayout = itemView.findViewById(R.id.ll_raw_spl_item);
        nameText = itemView.findViewById(R.id.pb_raw_spl_name);
        atPageText = itemView.findViewById(R.id.iv_raw_spl_atpage);
        createTimeText = itemView.findViewById(R.id.iv_raw_spl_create_datetime);
        ImageView goIcon = itemView.findViewById(R.id.iv_raw_go);
    }
}
