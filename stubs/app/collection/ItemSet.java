// Stand-in for Play services' scope set (compile-only).
package app.collection;

public class ItemSet {
}
