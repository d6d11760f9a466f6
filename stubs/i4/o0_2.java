// Stand-in for the UMP SDK's internal provider interface (compile-only).
package i4;

public interface o0_2 {
    Object a_4();
}
