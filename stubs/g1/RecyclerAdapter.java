// Stand-in for AndroidX RecyclerView.Adapter over plain holders.
package g1;

public abstract class RecyclerAdapter extends k0_2<RecyclerHolder> {
}
