// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (its call is made by DocumentLoadTask itself).
package listener;

public interface ReadActivityCallback {
}
