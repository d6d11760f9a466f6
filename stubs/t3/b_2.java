// Stand-in for Play services' ConnectionResult (compile-only).
package t3;

public class b_2 {
    public int G;
}
