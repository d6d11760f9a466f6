// Stand-in for Play services' connection callbacks (compile-only).
package v3;

public interface d_2 {
    void V(int cause);

    void W();
}
