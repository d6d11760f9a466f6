// Stand-in for pdfbox-android's PDFStreamEngine (compile-only: no job runs the glyph handlers).
package engine;

import operators.OperatorProcessor;

public class OperatorEngine {
    public final void addOperator(OperatorProcessor processor) {
    }
}
