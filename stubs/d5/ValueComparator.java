// Stand-in for Play services' Objects.equal.
package d5;

public final class ValueComparator {
    public static boolean same(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
