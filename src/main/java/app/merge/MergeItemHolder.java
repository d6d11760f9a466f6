/*
 * Looks up and keeps the views of a single merge row for MergeAdapter to fill on each bind. It
 * also keeps a reference to its adapter, which ActionClickListener and CheckChangeListener use to
 * reach the adapter's list, context and listener. The debug logs mark progress through the
 * lookups.
 */
package app.merge;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;

import app.list.ItemHolder;

public final class MergeItemHolder extends ItemHolder {
    /**
     * Listeners built for this row reach the item list, context and activity listener through this
     * field.
     */
    public final MergeAdapter adapter;
    public final LinearLayout expandLayout;
    /**
     * MergeAdapter sets the visibility of both move icons on every bind, based on whether the row
     * is first or last.
     */
    public ImageView moveUpIcon;
    public ImageView moveDownIcon;
    public final TextView nameText;
    public final TextView pageCountText;
    public final TextView mergePagesText;
    /**
     * MergeAdapter removes and replaces this checkbox's listener around setChecked on each bind.
     */
    public final CheckBox addCheckBox;
    /**
     * The delete, info and edit icons get a new ActionClickListener on each bind, with actions 1,
     * 2 and 3.
     */
    public final ImageView deleteIcon;
    public final ImageView infoIcon;
    public final ImageView editIcon;

    public MergeItemHolder(MergeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        Log.d(MergeAdapter.TAG , "ItemViewHolder: 1");
        LinearLayout itemLayout = itemView.findViewById(R.id.ll_raw_data_item);
        expandLayout = itemView.findViewById(R.id.ll_raw_data_expand);
        ImageView iconView = itemView.findViewById(R.id.iv_raw_merge_data_icon);
        moveUpIcon = itemView.findViewById(R.id.iv_raw_data_move_up);
        moveDownIcon = itemView.findViewById(R.id.iv_raw_data_move_down);
        nameText = itemView.findViewById(R.id.tv_raw_merge_data_name);
        pageCountText = itemView.findViewById(R.id.tv_raw_merge_data_number_page);
        mergePagesText = itemView.findViewById(R.id.tv_raw_merge_data_merge_page);
          addCheckBox = itemView.findViewById(R.id.cb_raw_merge_is_add);
        Log.d(MergeAdapter.TAG, "ItemViewHolder: 2");
        deleteIcon = itemView.findViewById(R.id.iv_raw_data_delete);
        infoIcon = itemView.findViewById(R.id.iv_raw_data_info);
        editIcon = itemView.findViewById(R.id.iv_raw_data_edit);
        moveUpIcon = itemView.findViewById(R.id.iv_raw_data_move_up);
        moveDownIcon = itemView.findViewById(R.id.iv_raw_data_move_down);
        Log.d(MergeAdapter.TAG, "ItemViewHolder: 3");
    }
}
