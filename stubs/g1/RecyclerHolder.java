// Stand-in for AndroidX RecyclerView.ViewHolder: the row view, its type and position.
package g1;

import android.view.View;

public class RecyclerHolder {
    public final View itemView;
    public int itemViewType;
    public int position = -1;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }

    public final int getItemPosition() {
        return position;
    }
}
