// Stand-in for PdfBox-Android's MemoryUsageSetting factory: hands on to Apache PDFBox, main memory only.
package app.pdf.io;

import org.apache.pdfbox.io.MemoryUsageSetting;

public final class MemorySettings {
    public static MemoryUsageSetting create() {
        return MemoryUsageSetting.setupMainMemoryOnly();
    }
}
