// Stand-in for AndroidPdfViewer's ScrollHandle.
package layout;

import com.github.barteksc.pdfviewer.PDFView;

public interface PageLayoutHandler {
    void setupLayout(PDFView pdfView);
}
