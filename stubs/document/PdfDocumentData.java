// Stand-in for PdfiumAndroid's PdfDocument: what was read from the opened file.
package document;

public final class PdfDocumentData {
    public final int pageCount;
    public final DocumentMeta meta;

    public PdfDocumentData(int pageCount, DocumentMeta meta) {
        this.pageCount = pageCount;
        this.meta = meta;
    }
}
