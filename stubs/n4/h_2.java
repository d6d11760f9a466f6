// Stand-in for Play services' TaskCompletionSource (compile-only).
package n4;

public class h_2 {
}
