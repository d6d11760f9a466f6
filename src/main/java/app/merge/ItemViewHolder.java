/*
 * Looks up the views of one merge-list row once, when MergeItemAdapter inflates it, and keeps them
 * in fields so binding and the checkbox listener can reach them without searching the view tree
 * again. It also keeps the adapter, through which MergeCheckListener reaches the shared context
 * and the action listener.
 */
package app.merge;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   /**
    * Its change listener is replaced on each bind, and the adapter clears it before setting the
    * checked state.
    */
   public final CheckBox checkBox;
   public final ImageView deleteButton;
   public final LinearLayout expandLayout;
   public final ImageView infoButton;
   public final ImageView editButton;
   public final TextView mergePageView;
   public final TextView nameView;
   public final TextView pageCountView;
   public final MergeItemAdapter adapter;

   public ItemViewHolder(MergeItemAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      String tag = MergeItemAdapter.TAG;
      Log.d(tag, "ItemViewHolder: 1");
      LinearLayout itemLayout = view.findViewById(R.id.ll_raw_data_item);
      this.expandLayout = view.findViewById(R.id.ll_raw_data_expand);
      ImageView iconView = view.findViewById(R.id.iv_raw_merge_data_icon);
      this.nameView = view.findViewById(R.id.tv_raw_merge_data_name);
      this.pageCountView = view.findViewById(R.id.tv_raw_merge_data_number_page);
      this.mergePageView = view.findViewById(R.id.tv_raw_merge_data_merge_page);
      this.checkBox = view.findViewById(R.id.cb_raw_merge_is_add);
      Log.d(tag, "ItemViewHolder: 2");
      // The three buttons get fresh click listeners on every bind rather than here, since each
      // listener must refer to the item currently shown.
      this.deleteButton = view.findViewById(R.id.iv_raw_data_delete);
      this.infoButton = view.findViewById(R.id.iv_raw_data_info);
      this.editButton = view.findViewById(R.id.iv_raw_data_edit);
      Log.d(tag, "ItemViewHolder: 3");
   }
}
