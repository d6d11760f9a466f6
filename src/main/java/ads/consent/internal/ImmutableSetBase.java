/*
 * Base for the immutable sets here. equals compares against any Set by size and containment.
 * chooseTableSize picks a power-of-two hash table size. of dedupes an array into the empty set, a
 * SingletonImmutableSet or a HashImmutableSet.
 */
package ads.consent.internal;


import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {

    public transient ImmutableListBase cachedList;

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(obj instanceof ImmutableSetBase && this instanceof HashImmutableSet) {
            // Hash-based sets keep their hash code, so a mismatch rules out equality cheaply
            ImmutableSetBase that = (ImmutableSetBase)obj;
            if(that instanceof HashImmutableSet && this.hashCode() != obj.hashCode()) {
                return false;
            }
        }
        boolean result = false;
        // Equal means the same size and this set contains every member of the other; a
        // NullPointerException or ClassCastException thrown while comparing makes the result
        // false.
        if(obj != this && (obj instanceof Set)) {
            Set that = (Set)obj;
            try {
                int size = this.size();
                int thatSize = that.size();
                if(size == thatSize) {
                    result = this.containsAll(that);
                }
            } catch(NullPointerException e) {
            } catch(ClassCastException e) {
            }
        }

        return result;
    }

    @Override
    public abstract int hashCode();

    /**
     * Doubles a power of two until 70% of it covers max(setSize, 2). Example: 5 starts at
     * highestOneBit(4)=4, doubles to 8, and 5.6 >= 5 gives 8; 6 also reaches 8, but 5.6 < 6, so it
     * returns 16.
     */
    public static int chooseTableSize(int setSize) {
        int tableSize = Math.max(setSize, 2);
        // Very large sizes skip the loop and get 1073741824; sizes of 1073741824 or more throw.
        if(tableSize >= 751619276) {
            if(tableSize >= 1073741824) {
                throw new IllegalArgumentException("collection too large");
            }
            return 1073741824;
        } else {
            int target = Integer.highestOneBit(tableSize - 1);
            do {
                target += target;
            } while((double)target * 0.7D < (double)tableSize);

            return target;
        }
    }

    /**
     * Reads only the first nElements of elems and reuses that array: unique members are moved to
     * its front in the order first seen and the rest is set to null. A null element throws with
     * its index.
     */
    public static ImmutableSetBase of(int nElements, Object... elems) {
        if(nElements != 0) {
            Object element;
            if(nElements != 1) {
                int tableSize = chooseTableSize(nElements);
                int mask = tableSize - 1;
                Object[] hashTable = new Object[tableSize];
                int uniques = 0;
                int hashCode = 0;
                for(int i = 0; i < nElements; ++i) {
                    element = elems[i];
                    if(element == null) {
                        throw new NullPointerException("at index " + i);
                    }
                    int hash = element.hashCode();
                    // Smear the hash before masking, then probe linearly
                    int index = (int)(Integer.rotateLeft((int)(hash * -862048943L), 15) * 461845907L);
                    while(true) {
                        int slot = index & mask;
                        Object value = hashTable[slot];
                        if(value == null) {
                            elems[uniques] = element;
                            hashTable[slot] = element;
                            hashCode += hash;
                            ++uniques;
                            break;
                        }

                        if(value.equals(element)) {
                            break;
                        }

                        ++index;
                    }
                }

                Arrays.fill(elems, uniques, nElements, null);
                int cardinality = uniques;
                if(uniques == 1) {
                    element = elems[0];
                    Objects.requireNonNull(element);
                    return new SingletonImmutableSet(element);
                } else if(chooseTableSize(uniques) < tableSize / 2) {
                    return of(cardinality, elems);
                } else {
                    // Only a two-member result is trimmed; larger ones may keep trailing nulls in
                    // elements, which copyInto and asList ignore because they stop at size.
                    if(uniques <= 2) {
                        elems = Arrays.copyOf(elems, uniques);
                    }

                    return new HashImmutableSet(hashCode, mask, cardinality, elems, hashTable);
                }
            } else {
                element = elems[0];
                Objects.requireNonNull(element);
                return new SingletonImmutableSet(element);
            }
        } else {
            return HashImmutableSet.EMPTY_SET;
        }
    }
}
