package app.pdf.model;

import android.net.Uri;
import android.util.Log;

import java.io.Serializable;

/**
 * {@code MergeItem} represents a single item selected for merge operations.
 */
public final class MergeItem implements Serializable {
    /** Source PDF URI for the item; not serialized, see {@link #uriString}. */
    public transient Uri uri;
    /** Cached URI string used for serialization and display. */
    public String uriString = "";
    /** File name of the source. */
    public String filename = "";
    /** Total pages in the source PDF. */
    public int totalPage = 0;
    /** true if whole document is selected for merge. */
    public boolean isMergeAllPage = true;
    /** Page range string for merging. */
    public String mergePage = "";
    /** true if this source should be included in merge. */
    public boolean isMerge = true;
    /** Per-page inclusion flags. */
    public boolean[] pageSelection = null;

    /** Size of the source file. */
    public final long fileSize;
    /** Whether the source PDF is password protected. */
    public boolean isEncrypted = false;
    /** Password to use when opening encrypted sources. */
    public String password = null;

    /**
     * Create a merge item with basic metadata. All pages start selected.
     *
     * @param pdfToMerge source URI
     * @param filename   file name of the source
     * @param fileSize   size of the source file
     * @param totalPage  number of pages in the document
     * @param isEncrypt  whether the source is password protected
     * @param password   password for the source
     */
    public MergeItem(Uri pdfToMerge, String filename, long fileSize, int totalPage, boolean isEncrypt, String password) {
        uri = pdfToMerge;
        this.filename = filename;
        this.fileSize = fileSize;
        this.totalPage = totalPage;
        isMergeAllPage = true;
        mergePage = "";
        isMerge = true;
        // uri must be non-null here. It is transient, so after deserialization uri is null and
        // only uriString keeps the source.
        uriString = uri.toString();

        // One flag per page, all true to match isMergeAllPage. A negative totalPage throws
        // NegativeArraySizeException.
        pageSelection = new boolean [totalPage];
        for (int i=0; i<pageSelection.length; i++)
            pageSelection[i] = true;

        this.isEncrypted = isEncrypt;
        this.password = password;
    }

    /** Log the item contents for debugging. */
    public void log(String tag)
    {
        // Reads uri directly, so a deserialized item, whose uri is null, throws here. The password
        // is not logged.
        Log.d(tag, "MergeItem " + " pdfUri:" + uri.toString() + " filename:" + filename + " filesize:" + fileSize + " totalPage:" + totalPage + " isMergeAllPage:" + isMergeAllPage+ " mergePage:" + mergePage + " isMerge:" + isMerge + "  isEncrypt:" + isEncrypted);
    }

}
