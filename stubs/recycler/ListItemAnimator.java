// Stand-in for AndroidX DefaultItemAnimator: the stand-in list does not animate.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemAnimator extends RecyclerView.ItemAnimator {
}
