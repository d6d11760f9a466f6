// Stand-in for AndroidX ViewDragHelper (compile-only).
package widget;

public class DragHelper {
    public boolean isSettling() {
        throw new UnsupportedOperationException();
    }
}
