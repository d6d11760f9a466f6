/*
 * Handles a merge row's checkbox toggle: it reports the item to the hosting SplitActivity as added
 * or removed, then recolors the row's three text views as active or inactive. A new instance is
 * attached on every bind, tying the holder to the item shown at that moment.
 */
package app.merge;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.SplitActivity;
import androidx.core.content.ContextCompat;

import app.pdf.model.PageSelection;

public final class MergeCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final PageSelection item;
   public final ItemViewHolder holder;

   public MergeCheckListener(ItemViewHolder holder, PageSelection item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      String tag = MergeItemAdapter.TAG;
      Log.d(tag, "cbIsAdd.setOnCheckedChangeListener(): mergeItem: filename=" + item.label + "  filename=" + item.label);
      TextView nameView;
      Context context;
      int colorRes;
      // 20 marks the item as added, 21 as removed
      if (isChecked) {
         ((SplitActivity)holder.adapter.listener).handleAction(item, 20);
         nameView = holder.nameView;
         context = holder.adapter.context;
         colorRes = R.color.text_raw_active;
      } else {
         ((SplitActivity)holder.adapter.listener).handleAction(item, 21);
         nameView = holder.nameView;
         context = holder.adapter.context;
         colorRes = R.color.text_raw_inactive;
      }

      // Uses the same two color resources that onBindViewHolder picks from item.enabled, so a
      // toggled row looks like one freshly bound in that state.
      nameView.setTextColor(ContextCompat.getColor(context, colorRes));
      holder.pageCountView.setTextColor(ContextCompat.getColor(holder.adapter.context, colorRes));
      holder.mergePageView.setTextColor(ContextCompat.getColor(holder.adapter.context, colorRes));
   }
}
