// Stand-in for Play services' RemoteCall (compile-only).
package v3;

public interface j_2 {
    void c(w3.i_2 client, Object taskSource);
}
