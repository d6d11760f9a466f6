// Stand-in for the UMP SDK's application provider (compile-only).
package i4;

public class r0_2 implements o0_2 {
    @Override
    public Object a_4() {
        throw new UnsupportedOperationException();
    }
}
