// Stand-in for Guava's ImmutableList, as shaded in the UMP SDK (compile-only).
package ads.consent.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends ImmutableCollectionBase implements List {
    public static final IndexedIterator EMPTY_ITERATOR = null;

    public Iterator iterator() { return listIterator(0); }
    public ListIterator listIterator() { return listIterator(0); }
    /**
     * Guava's ImmutableList iterates, searches and slices its elements. In this stub these four
     * methods throw, as only the mutators below do in Guava.
     */
    public ListIterator listIterator(int index) { throw new UnsupportedOperationException(); }
    public int indexOf(Object o) { throw new UnsupportedOperationException(); }
    public int lastIndexOf(Object o) { throw new UnsupportedOperationException(); }
    public List subList(int from, int to) { throw new UnsupportedOperationException(); }
    public Object set(int index, Object element) { throw new UnsupportedOperationException(); }
    public void add(int index, Object element) { throw new UnsupportedOperationException(); }
    public Object remove(int index) { throw new UnsupportedOperationException(); }
    public boolean addAll(int index, Collection c) { throw new UnsupportedOperationException(); }
}
