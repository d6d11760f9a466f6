// Stand-in for AndroidPdfViewer's OnErrorListener (its call is made by DocumentLoadTask itself).
package listener;

public interface DocumentLoadListener {
}
