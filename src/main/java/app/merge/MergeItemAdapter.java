/*
 * Feeds a RecyclerView one row per PageSelection in the list it was given, showing a shortened
 * label, the number of selected pages and their description. Each bind resets the row from its
 * item, including checkbox state, text colors and new click listeners for delete, info and edit.
 * Checkbox toggles go through MergeCheckListener to the stored listener, and the stored context
 * serves string lookups and colors for every row. The list is kept by reference, not copied.
 */
package app.merge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.pdfreadertools.R;
import androidx.core.content.ContextCompat;

import app.consent.FileNames;
import app.consent.StringResources;
import app.pdf.model.PageSelection;
import app.core.ActionListener;


import java.util.List;

public final class MergeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Layout inflated for every row; it must contain each id that ItemViewHolder looks up.
    */
   public final Integer layoutRes = R.layout.raw_split_item;
   public final List items;
   public final Context context;
   public final ActionListener listener;
   public static final String TAG;

   static {
      // Log tag shared with ItemViewHolder and MergeCheckListener, giving CKH_MergeItemAdapter.
      TAG = "CKH_" + MergeItemAdapter.class.getSimpleName();
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
      // Inflated with the parent for layout params but not attached, since RecyclerView attaches
      // rows itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes.intValue(), parent, false);
      return new ItemViewHolder(this, view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Elements are cast to PageSelection here, so any other type in the list throws
      // ClassCastException on bind.
      PageSelection item = (PageSelection)this.items.get(position);
      ItemViewHolder viewHolder = (ItemViewHolder)holder;
      String name = FileNames.shortenName(item.label);
      TextView nameView = viewHolder.nameView;
      nameView.setText(name);
      MergeItemAdapter adapter = viewHolder.adapter;
      String total = StringResources.getStringResource(adapter.context, R.string.MergeItemAdaptor_total);
      int pageCount = item.countSelectedPages();
      Integer pageRes = R.string.MergeItemAdaptor_page;
      Context context = adapter.context;
      // With 3 selected pages this reads the total string, a space, 3, a space, then the page
      // string.
      String pages = total + " " + pageCount + " " + StringResources.getStringResource(context, pageRes);
      TextView pageCountView = viewHolder.pageCountView;
      pageCountView.setText(pages);
      String mergePages = StringResources.getStringResource(context, R.string.MergeItemAdaptor_page_big) + " " + item.describeSelectedPages(context);
      TextView mergePageView = viewHolder.mergePageView;
      mergePageView.setText(mergePages);
      boolean enabled = item.enabled;
      CompoundButton checkBox = viewHolder.checkBox;
      // Takes the checked state from item.enabled, so the box matches the model whatever the
      // recycled row showed before. The previous item's listener is dropped first.
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setChecked(enabled);
      int colorRes;
      if (item.enabled) {
         colorRes = R.color.text_raw_active;
      } else {
         colorRes = R.color.text_raw_inactive;
      }

      nameView.setTextColor(ContextCompat.getColor(context, colorRes));
      pageCountView.setTextColor(ContextCompat.getColor(context, colorRes));
      mergePageView.setTextColor(ContextCompat.getColor(context, colorRes));
      // The expand area is always shown, even on recycled rows.
      viewHolder.expandLayout.setVisibility(View.VISIBLE);
      // Codes 1, 2 and 3 set apart the delete, info and edit buttons; the new listeners replace
      // those left from the row's previous item.
      viewHolder.deleteButton.setOnClickListener(new ItemClickListener(viewHolder, item, 1));
      viewHolder.infoButton.setOnClickListener(new ItemClickListener(viewHolder, item, 2));
      viewHolder.editButton.setOnClickListener(new ItemClickListener(viewHolder, item, 3));
      // Attached only after setChecked, so that syncing the box from the model does not report a
      // toggle to the activity.
      checkBox.setOnCheckedChangeListener(new MergeCheckListener(viewHolder, item));
   }

   public MergeItemAdapter(Context context, List items, ActionListener listener) {
      this.items = items;
      this.context = context;
      this.listener = listener;
   }
}
