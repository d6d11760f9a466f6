// Stand-in for Firebase Components' Component (compile-only).
package components;

public class ComponentSpec {
    public InstanceFactory factory;
}
