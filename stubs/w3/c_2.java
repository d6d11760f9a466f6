// Stand-in for Play services' BaseGmsClient failed-connection listener (compile-only).
package w3;

public interface c_2 {
    void q0(t3.b_2 result);
}
