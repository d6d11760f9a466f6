// Stand-in for pdfbox-android's text-extraction context (compile-only).
package context;

public class Context {
}
