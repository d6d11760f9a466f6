// Stand-in for a Play services operation-timing callback interface (compile-only).
package androidx.appcompat.widget;

public interface c1_2 {
    void g(int operationId, long startTimeMs, String eventName);

    void b(int operationId, long startTimeMs);
}
