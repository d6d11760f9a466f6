// Stand-in for PdfiumAndroid's PdfDocument.Meta: the info dictionary's texts, "" when missing, dates raw ("D:...").
package document;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;

public final class DocumentMeta {
    public final String title;
    public final String author;
    public final String subject;
    public final String keywords;
    public final String creator;
    public final String producer;
    public final String creationDate;
    public final String modDate;

    public DocumentMeta(PDDocumentInformation info) {
        title = text(info.getTitle());
        author = text(info.getAuthor());
        subject = text(info.getSubject());
        keywords = text(info.getKeywords());
        creator = text(info.getCreator());
        producer = text(info.getProducer());
        creationDate = text(info.getCOSObject().getString(COSName.CREATION_DATE));
        modDate = text(info.getCOSObject().getString(COSName.MOD_DATE));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
