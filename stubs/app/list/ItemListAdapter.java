// Stand-in for AndroidX RecyclerView.Adapter over app.list.ItemHolder rows.
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListAdapter extends RecyclerView.Adapter<ItemHolder> {
}
