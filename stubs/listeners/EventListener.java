// Stand-in for a Play services string-event listener interface (compile-only).
package listeners;

public interface EventListener {
    boolean g(String value);
}
