// Stand-in for AndroidX RecyclerView.ViewHolder under the app's list name.
package app.list;

import android.view.View;

import g1.RecyclerHolder;

public class ItemHolder extends RecyclerHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
