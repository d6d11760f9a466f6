// Stand-in for one name shared by Firebase's ComponentContainer (b = get) and the UMP SDK's form subcomponent (J = form provider); compile-only.
package androidx.appcompat.widget;

public class k3_2 {
    public Object J;

    public k3_2(Object component, Object content) {
    }

    public Object b(Class type) {
        throw new UnsupportedOperationException();
    }
}
