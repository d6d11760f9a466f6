// Stand-in for AndroidPdfViewer's RenderingHandler: renders nothing.
package app.pdf.loader;

import android.os.Handler;
import android.os.Looper;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfRenderHandler extends Handler {
    public final PDFView pdfView;
    public boolean running;

    public PdfRenderHandler(Looper looper, PDFView pdfView) {
        super(looper);
        this.pdfView = pdfView;
    }
}
