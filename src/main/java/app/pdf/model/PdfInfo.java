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

    public String id;
    public String name;
    public String path;
    public String note;
    public String createTime;
    public String lastRead;
    public String pin;
    public String sync;

    public static final String TAG = "CKH_" + PdfInfo.class.getSimpleName();

    public PdfInfo() {
        id = "";
        name = "";
        path = "";
        note = "";
        createTime = "";
        lastRead = "";
        pin = "";
        sync = "";
    }

    /**
     * Parses a serialized PdfInfo line in the following format:
     * `id|name|path|note|createTime|lastRead|pin|sync`
     *
     * If fewer fields are provided the raw input is stored as the `id`
     * and the other fields stay empty.
     *
     * @param info raw string line
     */
    public PdfInfo(String info) {
        id = "";
        name = "";
        path = "";
        note = "";
        createTime = "";
        lastRead = "";
        pin = "";
        sync = "";
        // The limit -1 keeps trailing empty fields, so "1|a|b|c|d|e||" still gives 8 parts.
        String[] parts = info.split("\\|", -1);
        Log.d(TAG, "PdfInfo: info=" + info);

        // With fewer than 8 parts the whole raw line goes into id. Parts beyond the eighth are
        // ignored.
        if (parts.length < 8) {
            this.id = info;
            Log.d(TAG, "PdfInfo: length=" + parts.length);
        } else {
            this.id = parts[0];
            this.name = parts[1];
            this.path = parts[2];
            this.note = parts[3];
            this.createTime = parts[4];
            this.lastRead = parts[5];
            this.pin = parts[6];
            this.sync = parts[7];
        }

        Log.d(TAG, "PdfInfo: getInfo()=" + serialize());
    }

    /**
     * Create a PdfInfo instance from individual fields. Pipe characters
     * are replaced with hyphens to avoid breaking the storage format.
     */
    public PdfInfo(String id, String name, String path, String note, String createTime, String lastRead, String pin, String sync) {
        // sanitize calls replaceAll on each argument, so any null argument throws
        // NullPointerException.
        this.id = sanitize(id);
        this.name = sanitize(name);
        this.path = sanitize(path);
        this.note = sanitize(note);
        this.createTime = sanitize(createTime);
        this.lastRead = sanitize(lastRead);
        this.pin = sanitize(pin);
        this.sync = sanitize(sync);
    }

    private static String sanitize(String v) {
        // replaceAll takes a regex, hence the escaped pipe. For example, "a|b" becomes "a-b".
        return v.replaceAll("\\|", "-");
    }

    /** Return the pipe-delimited serialization. */
    public String serialize() {
        // No escaping is applied. Public fields set directly skip sanitize, so a pipe in them adds
        // a field when the line is parsed back.
        return id + "|" + name + "|" + path + "|" + note + "|" + createTime + "|" + lastRead + "|" + pin + "|" + sync;
    }
}
