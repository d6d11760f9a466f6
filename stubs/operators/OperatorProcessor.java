// Stand-in for pdfbox-android's content-stream OperatorProcessor (compile-only).
package operators;

public class OperatorProcessor {
    public OperatorProcessor(int kind) {
    }
}
