/*
 * Shows menu entries as icon-and-label rows. The night mode result is read once at construction
 * and decides whether holders get a rounded background. Every created row view gets the current
 * clickListener, and a label of BLANK_HIDE keeps a row's space while hiding it.
 */
package app.merge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.NightMode;
import app.list.ItemHolder;
import app.list.ItemListAdapter;
import app.listener.MenuClickListener;
import app.pdf.model.IdTriple;

import com.ralsatec.pdfreadertools.R;

import java.util.ArrayList;
import java.util.List;

public final class MenuAdapter extends ItemListAdapter {
    public final List items;
    public final Context context;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created. Views created
     * earlier keep whatever listener was set then, or none if it was null.
     */
    public MenuClickListener clickListener;

    public boolean roundBackground;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MenuAdapter(Context context, ArrayList items) {
        roundBackground = false;
        this.items = items;
        this.context = context;
        // Makes sure the shared NightMode instance exists before the night mode check runs.
        if (NightMode.instance == null) NightMode.instance = new NightMode();
        roundBackground = NightMode.isNightModeEnabled(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(
            RecyclerView recyclerView,
            int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.raw_menu_item, recyclerView, false);
        // The listener goes on the row view itself, and this happens at creation only, not on each
        // bind.
        view.setOnClickListener(clickListener);
        return new MenuItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        IdTriple item = (IdTriple) items.get(position);
        MenuItemHolder menuItemHolder = (MenuItemHolder) holder;
        menuItemHolder.iconView.setImageResource(item.iconRes);
        menuItemHolder.descriptionText.setText(item.label);
        // A label of BLANK_HIDE, in any case, hides the row but keeps its space, since INVISIBLE
        // views still take part in layout. Any other label shows the row, also on a recycled one.
        menuItemHolder.container.setVisibility(item.label.equalsIgnoreCase("BLANK_HIDE") ? View.INVISIBLE : View.VISIBLE);
    }
}
