// Stand-in for AndroidPdfViewer's DefaultScrollHandle: nothing to draw.
package layout;

import android.content.Context;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultPageLayoutHandler implements PageLayoutHandler {
    public DefaultPageLayoutHandler(Context context) {
    }

    /**
     * Nothing is added to the view, unlike DefaultScrollHandle, which attaches itself here.
     */
    @Override
    public void setupLayout(PDFView pdfView) {
    }
}
