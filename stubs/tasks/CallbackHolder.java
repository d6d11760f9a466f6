// Stand-in for Play services' task completion listener holder (compile-only).
package tasks;

public class CallbackHolder {
    public final Object lock = new Object();
    public Object callback;
}
