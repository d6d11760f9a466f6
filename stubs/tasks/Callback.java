// Stand-in for Play services' task completion listener (compile-only).
package tasks;

public interface Callback {
    void invoke();
}
