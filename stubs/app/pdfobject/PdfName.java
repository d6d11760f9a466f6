// Stand-in for the app's PDF name constants: Apache PDFBox COSName values of the Info dictionary keys.
package app.pdfobject;

import org.apache.pdfbox.cos.COSName;

public final class PdfName {
    public static final COSName CREATION_DATE = COSName.CREATION_DATE;
    public static final COSName MODIFICATION_DATE = COSName.MOD_DATE;
    public static final COSName AUTHOR = COSName.AUTHOR;
    public static final COSName SUBJECT = COSName.SUBJECT;
    public static final COSName KEYWORDS = COSName.KEYWORDS;
    public static final COSName CREATOR = COSName.CREATOR;
    public static final COSName PRODUCER = COSName.PRODUCER;
}
