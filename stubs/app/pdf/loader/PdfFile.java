// Stand-in for AndroidPdfViewer's PdfFile: the opened document and its page count.
package app.pdf.loader;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import document.PdfDocumentData;

public final class PdfFile {
    public final PdfDocumentData document;
    public final int pagesCount;

    public PdfFile(PdfiumCore pdfiumCore, PdfDocumentData document, int fitPolicy, Size viewSize, int[] userPages,
                   boolean vertical, int spacing, boolean autoSpacing, boolean fitEachPage) {
        this.document = document;
        // Only the page count is kept; AndroidPdfViewer's PdfFile also works out page sizes and
        // layout from the other arguments.
        this.pagesCount = userPages != null ? userPages.length : document.pageCount;
    }
}
