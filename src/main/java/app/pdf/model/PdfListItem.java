package app.pdf.model;

import android.net.Uri;
import android.util.Log;

/**
 * Model representing a PDF record, used for list UI items.
 */
public final class PdfListItem {

    /** The list row type; 1 is the only one the adapters build. */
    public int viewType = 1;

    /**
     * Not final. The convenience constructor leaves it at 0, so it must be assigned later.
     */
    public int id;

    public final String  filename;
    public final String note;
    public final String uriPdf;
    public long atOrder;
    /**
     * Boxed Boolean, so null is possible by direct assignment. Both constructors store a non-null
     * value by autoboxing their boolean.
     */
    public Boolean isPin = false;
    public final boolean isSync;
    public int atPage = 0;
    public int sortOrder = 1;
    public long create = 0;
    public long lastRead = 0;
    public boolean isFormUrl = false;
    /**
     * Holds kilobytes, not bytes.
     */
    public long fileSizeKb = 0;
    public final String info;

    /**
     * Construct a PdfListItem with the specified fields.
     *
     * @param id         database id
     * @param filename   human readable filename
     * @param note       user note
     * @param uriPdf     URI string for the PDF
     * @param atOrder    sort order value used in list views
     * @param isPin      whether the pdf is pinned
     * @param isSync     sync flag
     * @param atPage     last page
     * @param create     creation timestamp
     * @param lastRead   last read timestamp
     * @param isFormUrl  url flag
     * @param fileSizeKb file size in kB
     * @param info       additional info string
     */
    public PdfListItem(int id, String filename, String note, String uriPdf, long atOrder, boolean isPin, boolean isSync, int atPage, long create, long lastRead, boolean isFormUrl, long fileSizeKb, String info) {
        this.id = id;
        this.filename = filename;
        this.note = note;
        this.uriPdf = uriPdf;
        this.atOrder = atOrder;
        this.isPin = isPin;
        this.isSync = isSync;
        this.atPage = atPage;
        this.create = create;
        this.lastRead = lastRead;
        this.isFormUrl = isFormUrl;
        this.fileSizeKb = fileSizeKb;
        this.info = info;
    }

    /**
     * Convenience constructor when id is not known yet.
     * Sets defaults for the note and status flags.
     *
     * @param filename   human readable filename
     * @param uriPdf     URI string for the PDF
     * @param atOrder    sort order value
     * @param create     creation timestamp
     * @param lastRead   last read timestamp
     * @param isFormUrl  url flag
     * @param fileSizeKb file size in kB
     * @param info       additional info string
     */
    public PdfListItem(String filename, String uriPdf, long atOrder, long create, long lastRead, boolean isFormUrl, long fileSizeKb, String info) {
        // Defaults are an empty note, not pinned, not synced and page 0. id stays 0.
        this.filename = filename;
        this.note = "";
        this.uriPdf = uriPdf;
        this.atOrder = atOrder;
        this.isPin = false;
        this.isSync = false;
        this.atPage = 0;
        this.create = create;
        this.lastRead = lastRead;
        this.isFormUrl = isFormUrl;
        this.fileSizeKb = fileSizeKb;
        this.info = info;
    }

    /** Log the item contents for debugging. */
    public void log(String tag)
    {
        // Only the path component is logged, not the full URI string; uriPdf must be parseable as
        // a URI.
        Uri pdfUri = Uri.parse(uriPdf);
        Log.d(tag,"PDFListItem id:" + this.id + " filename:" + this.filename+ " note:" + this.note + " uriPdf:" + pdfUri.getPath() + " atOrder:" + this.atOrder + " isPin:" + this.isPin+ " isSync:" + this.isSync + " atPage:" + this.atPage +  " create:" + this.create + " lastRead:" + this.lastRead +  " isFormUrl:" + this.isFormUrl + " fileSize(kB):" + this.fileSizeKb  + " info:" + this.info);
    }

}
