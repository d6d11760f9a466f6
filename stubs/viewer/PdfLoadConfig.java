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
        pdfView.q();
        pdfView.V.readCallback = onLoadListener;
        pdfView.V.loadListener = onErrorListener;
        pdfView.V.pageChangeListener = onPageChangeListener;
        pdfView.j0 = pageLayoutHandler;
        pdfView.c0 = defaultPage;
        pdfView.load(source, password);
    }
}
