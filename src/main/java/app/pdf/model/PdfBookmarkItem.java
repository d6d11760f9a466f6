package app.pdf.model;

import android.util.Log;

import app.consent.DateUtils;

/**
 * Simple model representing a single bookmark entry.
 */
public final class PdfBookmarkItem {
    /** The list row type; BookmarkAdapter builds rows of type 1 only. */
    public int viewType = 1;
    /** Database id for the bookmark. */
    public int id;
    /** Reference to the PDF record. */
    public final int pdfId;
    /** Human-readable bookmark name. */
    public String bookmarkName;
    /**
     * Taken from the isAssociateWithSDCard argument; the convenience constructor always sets it
     * false.
     */
    public final boolean isSync;
    /** Page number this bookmark points to. */
    public int atPage = 0;
    /** Sort order. */
    public int sortOrder = 1;
    /** Creation date of the bookmark. */
    public long create = 0;

    /** Construct a bookmark entry with all fields. */
    public PdfBookmarkItem(int id, int pdfId, String  bookmarkName, boolean isAssociateWithSDCard, int atPage, long create) {
        this.id = id;
        this.pdfId = pdfId;
        this.bookmarkName = bookmarkName;
        this.isSync = isAssociateWithSDCard;
        this.atPage = atPage;
        this.create = create;
    }

    /** Convenience constructor when id is not known yet. */
    public PdfBookmarkItem(int pdfId, String  bookmarkName, int atPage, long create) {
        // This constructor takes no id, so id stays 0 until it is assigned.
        this.pdfId = pdfId;
        this.bookmarkName = bookmarkName;
        this.isSync = false;
        this.atPage = atPage;
        this.create = create;
    }

    /** Log the bookmark item for debugging. */
    public void log()
    {
        Log.d("CKH_BookmarkListActivity", "PdfBookmarkItem" +
                " id:" + id +
                " pdfId:" + pdfId +
                " bookmarkName:" + bookmarkName  +
                " isSync:" + isSync  +
                " atPage:" + atPage  +
                " create:" + DateUtils.formatDateTime(create));
    }

}
