// Stand-in for the app's document-information wrapper: the Info dictionary of an Apache PDFBox document.
package app.pdfdoc;

import org.apache.pdfbox.cos.COSDictionary;

public class PdfInfo {
    public final COSDictionary dictionary;

    public PdfInfo(COSDictionary dictionary) {
        this.dictionary = dictionary;
    }
}
