// Stand-in for Play services' ConnectionCallbacks (compile-only).
package w3;

public interface b_2 {
    void V(int cause);

    void W();
}
