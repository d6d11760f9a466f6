// Stand-in for Play services' OnConnectionFailedListener (compile-only).
package w3;

public interface d_2 {
    void l(t3.b_2 result);
}
