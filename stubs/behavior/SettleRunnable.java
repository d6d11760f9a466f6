// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (compile-only).
package behavior;

public class SettleRunnable {
    public boolean isPosted;
    public Object behavior;
    public int targetState;

    public void postSettle(int state) {
        // This throws; Material's tracker posts a settle step instead.
        throw new UnsupportedOperationException();
    }
}
