// Stand-in for AndroidX GridLayoutManager: the stand-in list lays rows out one under another.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
}
