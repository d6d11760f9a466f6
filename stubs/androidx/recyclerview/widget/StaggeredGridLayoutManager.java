// Stand-in for AndroidX StaggeredGridLayoutManager: the stand-in list lays rows out one under another.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * Both arguments are ignored here, unlike AndroidX.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
    }
}
