// Stand-in for AndroidPdfViewer's PDFView.Configurator: hands the listeners and the default page to the view, then loads.
package viewer;

import com.github.barteksc.pdfviewer.PDFView;

import app.version.ProxyHolder;
import layout.PageLayoutHandler;
import listener.DocumentLoadListener;
import listener.LoadErrorListener;
import listener.PageChangeListener;
import listener.ReadActivityCallback;

public final class PdfLoadConfig {
    public final PDFView pdfView;
    public final ProxyHolder source;
    public int defaultPage;
    public PageChangeListener onPageChangeListener;
    public boolean enableAnnotationRendering;
    public ReadActivityCallback onLoadListener;
    public PageLayoutHandler pageLayoutHandler;
    public int spacing;
    public DocumentLoadListener onErrorListener;
    public boolean nightMode;
    public LoadErrorListener onPageErrorListener;
    public String password;

    public PdfLoadConfig(PDFView pdfView, ProxyHolder source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    public void load() {
        pdfView.recycle();
        pdfView.callbacks.readCallback = onLoadListener;
        pdfView.callbacks.loadListener = onErrorListener;
        pdfView.callbacks.pageChangeListener = onPageChangeListener;
        pdfView.scrollHandle = pageLayoutHandler;
        pdfView.defaultPage = defaultPage;
        pdfView.load(source, password);
    }
}
