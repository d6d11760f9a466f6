// Stand-in for Play services Preconditions (checkElementIndex, checkNotNull) and Tasks.forException (p).
package com.google.android.gms.internal.measurement;

public final class o4_2 {
    public static int F(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return index;
    }

    public static tasks.TaskResult p(Exception exception) {
        return new tasks.TaskResult(exception);
    }

    public static <T> T l(T object) {
        if (object == null) throw new NullPointerException("null reference");
        return object;
    }
}
