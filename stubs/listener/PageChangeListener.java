// Stand-in for AndroidPdfViewer's OnPageChangeListener.
package listener;

public interface PageChangeListener {
    void onPageChanged(int page, int pageCount);
}
