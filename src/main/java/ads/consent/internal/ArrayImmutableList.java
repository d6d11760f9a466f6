/*
 * Immutable list that reads its members from a shared array, of which only the first length slots
 * count. offset is always 0, and internalArray hands out the same array, so the base class reads
 * members from it without a copy.
 */
package ads.consent.internal;

import com.google.android.gms.internal.measurement.o4_2;

import java.util.Objects;

public final class ArrayImmutableList extends ImmutableListBase {

    /**
     * Shared empty instance; HashImmutableSet.asList returns it for an empty set.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] dst) {
        int length = this.length;
        // Copies only length slots, so dst must hold at least that many, and any slots past length
        // in elements are never copied.
        System.arraycopy(this.elements, 0, dst, 0, length);
        return this.length;
    }

    @Override
    public final int numElements() {
        return this.length;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    public final Object get(int index) {
        o4_2.F(index, this.length);
        Object value = this.elements[index];
        // A null slot throws NullPointerException here and is never returned.
        Objects.requireNonNull(value);
        return value;
    }

    public final int size() {
        return this.length;
    }
}
