/*
 * Immutable hash set with open addressing. elements holds the distinct members in the order they
 * were first seen, and table holds the same objects at hashed slots, with mask equal to table
 * length minus one. ImmutableSetBase.of builds instances. contains probes table, while iteration
 * and copyInto go through elements and size.
 */
package ads.consent.internal;

import java.util.Iterator;

public final class HashImmutableSet extends ImmutableSetBase {

   public static final Object[] EMPTY_ARRAY = new Object[0];
   public final transient Object[] elements;
   /**
    * Sum of the members' hashCode values, computed by ImmutableSetBase.of and returned by
    * hashCode.
    */
   public final transient int hash;
   public final transient Object[] table;
   public final transient int mask;
   public final transient int size;
   public static final HashImmutableSet EMPTY_SET;

   public HashImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
      this.elements = elements;
      this.hash = hash;
      this.table = table;
      this.mask = mask;
      this.size = size;
   }

   public boolean contains(Object obj) {
      if(obj != null) {
         Object[] table = this.table;
         if(table.length != 0) {
            // Uses the same bit mixing as ImmutableSetBase.of, so a lookup starts at the slot
            // where insertion started, then steps one slot at a time.
            int index = (int)(Integer.rotateLeft((int)(obj.hashCode() * -862048943L), 15) * 461845907L);

            Object candidate;
            // The loop ends because chooseTableSize always makes the table larger than the member
            // count, so an empty slot is always reached.
            while(true) {
               int slot = index & this.mask;
               candidate = table[slot];
               if(candidate == null) {
                  break;
               }

               if(candidate.equals(obj)) {
                  return true;
               }

               ++index;
            }

            return false;
         }
      }

      return false;
   }

   @Override
   public int copyInto(Object[] dst) {
      int count = this.size;
      System.arraycopy(this.elements, 0, dst, 0, count);
      return this.size;
   }

   @Override
   public int numElements() {
      return this.size;
   }

   @Override
   public int offset() {
      return 0;
   }

   @Override
   public Object[] internalArray() {
      return this.elements;
   }

   public int hashCode() {
      return this.hash;
   }

   /**
    * The list view is built once and kept in cachedList, so later iterations reuse it.
    */
   public Iterator iterator() {
      ImmutableListBase list = this.cachedList;
      if(list == null) {
         list = this.asList();
         this.cachedList = list;
      }

      return list.listIterator(0);
   }

   public int size() {
      return this.size;
   }

   public final ArrayImmutableList asList() {
      IndexedIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
      int count = this.size;
      ArrayImmutableList list;
      // An empty set shares ArrayImmutableList.EMPTY instead of allocating a new list.
      if(count == 0) {
         list = ArrayImmutableList.EMPTY;
      } else {
         list = new ArrayImmutableList(count, this.elements);
      }

      return list;
   }

   static {
      HashImmutableSet emptySet = new HashImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
      EMPTY_SET = emptySet;
   }
}
