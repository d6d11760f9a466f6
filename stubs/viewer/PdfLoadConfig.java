// Stand-in for AndroidPdfViewer's PDFView.Configurator: hands the listeners and the default page to the view, then loads.
package viewer;

import com.github.barteksc.pdfviewer.PDFView;

import app.version.ProxyHolder;
import layout.PageLayoutHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class PdfLoadConfig {
    public final PDFView pdfView;
    public final ProxyHolder source;
    public int defaultPage;
    public OnPageChangeListener onPageChangeListener;
    public boolean enableAnnotationRendering;
    public OnLoadCompleteListener onLoadListener;
    public PageLayoutHandler pageLayoutHandler;
    public int spacing;
    public OnErrorListener onErrorListener;
    public boolean nightMode;
    public OnPageErrorListener onPageErrorListener;
    public String password;

    public PdfLoadConfig(PDFView pdfView, ProxyHolder source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    public void load() {
        // Unlike PDFView.Configurator.load, the annotation-rendering, spacing, night-mode and
        // page-error settings held here are never passed to the view.
        pdfView.recycle();
        pdfView.callbacks.onLoadCompleteListener = onLoadListener;
        pdfView.callbacks.onErrorListener = onErrorListener;
        pdfView.callbacks.onPageChangeListener = onPageChangeListener;
        pdfView.scrollHandle = pageLayoutHandler;
        pdfView.defaultPage = defaultPage;
        pdfView.load(source, password);
    }
}
