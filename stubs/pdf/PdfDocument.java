// Stand-in for PdfBox-Android's PDDocument under the app's names: hands on to Apache PDFBox 2.0.
package pdf;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.ProtectionPolicy;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfDocument implements Closeable {
    public final PDDocument document;
    /** Set after a password open: the saved copy drops the security (PDFBox saves no encrypted input as it is). */
    public boolean wasEncrypted;
    public boolean openedWithPassword;
    public boolean passwordApplied;
    private boolean protectedByPolicy;

    private PdfDocument(PDDocument document) {
        this.document = document;
    }

    public static PdfDocument load(InputStream in) throws IOException {
        return new PdfDocument(PDDocument.load(in));
    }

    public static PdfDocument open(InputStream in) throws IOException {
        return load(in);
    }

    public static PdfDocument load(InputStream in, MemoryUsageSetting memory) throws IOException {
        return new PdfDocument(PDDocument.load(in, memory));
    }

    public static PdfDocument loadWithSettings(InputStream in, MemoryUsageSetting memory) throws IOException {
        return load(in, memory);
    }

    public static PdfDocument load(InputStream in, String password, MemoryUsageSetting memory) throws IOException {
        return new PdfDocument(PDDocument.load(in, password, memory));
    }

    public static PdfDocument loadWithPassword(InputStream in, String password, MemoryUsageSetting memory) throws IOException {
        return load(in, password, memory);
    }

    public static PdfDocument openWithPassword(InputStream in, String password, MemoryUsageSetting memory) throws IOException {
        return load(in, password, memory);
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    public int getPageCount() {
        return getNumberOfPages();
    }

    public boolean isEncrypted() {
        return document.isEncrypted();
    }

    public void removePage(int index) {
        document.removePage(index);
    }

    public app.pdfdoc.PdfInfo getInfo() {
        return new app.pdfdoc.PdfInfo(document.getDocumentInformation().getCOSObject());
    }

    public void protect(ProtectionPolicy policy) throws IOException {
        protectedByPolicy = true;
        document.setAllSecurityToBeRemoved(false);
        document.protect(policy);
    }

    /** An encrypted input (opened with its password, or with only an owner password) is saved without its security. */
    public void save(OutputStream out) throws IOException {
        // Unlike PDDocument.save, this step removes the security on its own; once protect has run,
        // its flag skips the removal so the new policy is written.
        if (!protectedByPolicy && (wasEncrypted || openedWithPassword || passwordApplied || document.isEncrypted())) {
            document.setAllSecurityToBeRemoved(true);
        }
        document.save(out);
    }

    public void close() throws IOException {
        document.close();
    }
}
