// Stand-in for AndroidX RecyclerView.Adapter: item count, holder creation and binding, change notices in `a`.
package g1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class k0_2<VH extends RecyclerHolder> {
    public final Observable a = new Observable();
    public final Observable notifier = a;

    /** RecyclerView.AdapterDataObservable: a change notice rebinds that row, every other notice rebuilds the lists showing this adapter. */
    public static final class Observable {
        public final List<RecyclerView> recyclerViews = new ArrayList<>();

        private void changed() {
            for (RecyclerView view : recyclerViews) {
                if (view.getAdapter() != null) view.requestRebuild();
            }
        }

        public void c(int position) {
            for (RecyclerView view : recyclerViews) {
                view.requestRebind(position);
            }
        }

        public void e(int position) {
            changed();
        }

        public void notifyInserted(int position) {
            changed();
        }
    }

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public final void notifyDataSetChanged() {
        a.changed();
    }
}
