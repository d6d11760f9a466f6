/*
 * One-element immutable set: contains, hashCode and toString use the element, and iteration uses a
 * SingletonIterator. copyInto writes only dst[0], so dst needs at least one slot.
 */
package ads.consent.internal;


import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {

   public final transient Object element;

   public SingletonImmutableSet(Object element) {
      this.element = element;
   }

   public boolean contains(Object obj) {
      return this.element.equals(obj);
   }

   @Override
   public int copyInto(Object[] dst) {
      dst[0] = this.element;
      return 1;
   }

   public int hashCode() {
      return this.element.hashCode();
   }

   public Iterator iterator() {
      SingletonIterator iterator = new SingletonIterator(this.element);
      return iterator;
   }

   public int size() {
      return 1;
   }

   public String toString() {
      return "[" + this.element.toString() + "]";
   }
}
