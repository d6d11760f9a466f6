// Stand-in for the app's PDF merger over Apache PDFBox PDFMergerUtility: sources, output stream, merge.
package merge;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfMerger {
    public final List<InputStream> sources = new ArrayList<>();
    public OutputStream outputStream;
    public OutputStream output;

    public PdfMerger(int flags) {
    }

    /** Appends every source, in order, into one document written to the output stream. */
    public void merge(MemoryUsageSetting settings) throws IOException {
        PDFMergerUtility utility = new PDFMergerUtility();
        utility.addSources(sources);
        utility.setDestinationStream(output != null ? output : outputStream);
        utility.mergeDocuments(settings);
    }
}
