// Stand-in for ConstraintLayout's solver Cache (compile-only).
package cache;

public class RowCache {
}
