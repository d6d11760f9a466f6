package app.pdf.model;

import android.util.Log;

/** Value object describing a PDF's metadata, stored as a pipe-delimited string.
 *
 * <p>
 * See {@link #PdfInfo(String)} and {@link #serialize()} for the string format.
 * </p>
 *
 */
public final class PdfInfo {

    public String title;
    public String author;
    public String subject;
    public String keywords;
    public String creator;
    public String producer;
    public String creationDate;
    public String modDate;

    public static final String TAG = "CKH_" + PdfInfo.class.getSimpleName();

    public PdfInfo() {
        title = "";
        author = "";
        subject = "";
        keywords = "";
        creator = "";
        producer = "";
        creationDate = "";
        modDate = "";
    }

    /**
     * Parses a serialized PdfInfo line in the following format:
     * `title|author|subject|keywords|creator|producer|creationDate|modDate`
     *
     * If fewer fields are provided the raw input is stored as the `title`
     * and the other fields stay empty.
     *
     * @param info raw string line
     */
    public PdfInfo(String info) {
        title = "";
        author = "";
        subject = "";
        keywords = "";
        creator = "";
        producer = "";
        creationDate = "";
        modDate = "";
        // The limit -1 keeps trailing empty fields, so "1|a|b|c|d|e||" still gives 8 parts.
        String[] parts = info.split("\\|", -1);
        Log.d(TAG, "PdfInfo: info=" + info);

        // With fewer than 8 parts the whole raw line goes into title. Parts beyond the eighth are
        // ignored.
        if (parts.length < 8) {
            this.title = info;
            Log.d(TAG, "PdfInfo: length=" + parts.length);
        } else {
            this.title = parts[0];
            this.author = parts[1];
            this.subject = parts[2];
            this.keywords = parts[3];
            this.creator = parts[4];
            this.producer = parts[5];
            this.creationDate = parts[6];
            this.modDate = parts[7];
        }

        Log.d(TAG, "PdfInfo: getInfo()=" + serialize());
    }

    /**
     * Create a PdfInfo instance from individual fields. Pipe characters
     * are replaced with hyphens to avoid breaking the storage format.
     */
    public PdfInfo(String title, String author, String subject, String keywords, String creator, String producer, String creationDate, String modDate) {
        // sanitize calls replaceAll on each argument, so any null argument throws
        // NullPointerException.
        this.title = sanitize(title);
        this.author = sanitize(author);
        this.subject = sanitize(subject);
        this.keywords = sanitize(keywords);
        this.creator = sanitize(creator);
        this.producer = sanitize(producer);
        this.creationDate = sanitize(creationDate);
        this.modDate = sanitize(modDate);
    }

    private static String sanitize(String v) {
        // replaceAll takes a regex, hence the escaped pipe. For example, "a|b" becomes "a-b".
        return v.replaceAll("\\|", "-");
    }

    /** Return the pipe-delimited serialization. */
    public String serialize() {
        // No escaping is applied. Public fields set directly skip sanitize, so a pipe in them adds
        // a field when the line is parsed back.
        return title + "|" + author + "|" + subject + "|" + keywords + "|" + creator + "|" + producer + "|" + creationDate + "|" + modDate;
    }
}
