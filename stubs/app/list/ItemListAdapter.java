// Stand-in for AndroidX RecyclerView.Adapter over app.list.ItemHolder rows.
package app.list;

import g1.k0_2;

public abstract class ItemListAdapter extends k0_2<ItemHolder> {
}
