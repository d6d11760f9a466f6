// Stand-in for the PDF viewer's bitmap-cache part comparator (compile-only).
package app.util;

import java.util.Comparator;

public class QueueComparator implements Comparator<Object> {
    public QueueComparator(int kind, Object owner) {
    }

    @Override
    public int compare(Object a, Object b) {
        // This throws; AndroidPdfViewer's comparator orders parts by cache order.
        throw new UnsupportedOperationException();
    }
}
