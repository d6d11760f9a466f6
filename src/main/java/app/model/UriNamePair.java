/*
 * A plain mutable holder with public fields; nothing here checks or sets them.
 */
package app.model;

/**
 * A content URI's display name and size in bytes, as PdfFileUtils.queryFileInfo reads them.
 */
public final class UriNamePair {
    public String name;
    public long size;
}
