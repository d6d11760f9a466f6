// Stand-in for Guava's AbstractIndexedListIterator, as shaded in the UMP SDK (compile-only).
package ads.consent.internal;

import java.util.ListIterator;

public interface IndexedIterator extends ListIterator {
}
