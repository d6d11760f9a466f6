// Stand-in for AndroidX ItemTouchHelper's OnItemTouchListener.
package app.touch;

public class ItemTouchListener {
    public final ItemTouchController controller;

    public ItemTouchListener(ItemTouchController controller) {
        this.controller = controller;
    }
}
