package ads.consent.internal;

import java.util.Iterator;

/**
 * Iterator base whose remove always throws UnsupportedOperationException.
 */
public abstract class ReadOnlyIterator implements Iterator {

   public ReadOnlyIterator() {
   }

   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
