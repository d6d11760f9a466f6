// Stand-in for Play services' BaseGmsClient (compile-only).
package w3;

import java.util.Set;

public abstract class e_2 {
    public c_2 p;

    public Set o() {
        throw new UnsupportedOperationException();
    }

    public void d(Object accountAccessor, Set scopes) {
        throw new UnsupportedOperationException();
    }

    public Object p() {
        throw new UnsupportedOperationException();
    }
}
