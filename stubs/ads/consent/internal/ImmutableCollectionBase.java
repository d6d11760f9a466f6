// Stand-in for Guava's ImmutableCollection base, as shaded in the UMP SDK (compile-only).
package ads.consent.internal;

import java.util.AbstractCollection;

public abstract class ImmutableCollectionBase extends AbstractCollection {
    public abstract int copyInto(Object[] dst);

    public int numElements() {
        throw new UnsupportedOperationException();
    }

    public int offset() {
        throw new UnsupportedOperationException();
    }

    public Object[] internalArray() {
        return null;
    }
}
