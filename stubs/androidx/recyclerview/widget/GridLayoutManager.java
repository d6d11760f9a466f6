// Stand-in for AndroidX GridLayoutManager: the stand-in list lays rows out one under another.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The span count is ignored, so rows stack in one column.
     */
    public GridLayoutManager(Context context, int spanCount) {
    }
}
