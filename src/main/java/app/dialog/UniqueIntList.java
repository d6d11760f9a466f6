/*
 * Linked list of integers whose add skips values already present and returns false for a
 * duplicate. An element that is not an Integer throws ClassCastException.
 */
package app.dialog;

import java.util.LinkedList;

public final class UniqueIntList extends LinkedList {

    @Override
    public final boolean add(Object element) {
        Integer num = (Integer) element;
        if (contains(num)) {
            return false;
        }
        return super.add(num);
    }
}
