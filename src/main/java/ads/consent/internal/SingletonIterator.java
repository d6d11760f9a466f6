/*
 * Yields its object once: next swaps in the shared SENTINEL marker, after which hasNext is false
 * and next throws NoSuchElementException.
 */
package ads.consent.internal;

import java.util.NoSuchElementException;

public final class SingletonIterator extends ReadOnlyIterator {

    public Object next;
    public static final Object SENTINEL = new Object();

    public SingletonIterator(Object obj) {
        this.next = obj;
    }

    public boolean hasNext() {
        return this.next != SENTINEL;
    }

    public Object next() {
        Object obj = this.next;
        boolean condition = obj != SENTINEL;
        if(!condition) {
            throw new NoSuchElementException();
        }
        this.next = SENTINEL;
        return obj;
    }
}
