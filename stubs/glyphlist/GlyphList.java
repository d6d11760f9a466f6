// Stand-in for pdfbox-android's GlyphList (compile-only).
package glyphlist;

import java.io.IOException;
import java.io.InputStream;

public class GlyphList {
    /**
     * This is null here, not pdfbox's loaded Adobe list.
     */
    public static final GlyphList DEFAULT = null;

    public GlyphList(GlyphList base, InputStream input) throws IOException {
        throw new UnsupportedOperationException();
    }
}
