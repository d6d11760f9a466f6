// Stand-in for AndroidPdfViewer's OnPageErrorListener (no page is rendered, so nothing calls it).
package listener;

public interface LoadErrorListener {
}
