// Stand-in for AndroidX RecyclerView.ViewHolder under the app's list name.
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
