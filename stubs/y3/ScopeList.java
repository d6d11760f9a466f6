// Stand-in for Play services' scope set holder (compile-only).
package y3;

public final class ScopeList {
    public ScopeList(int kind) {
    }
}
