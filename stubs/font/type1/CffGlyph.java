// Stand-in for pdfbox-android's fontbox CIDKeyedType2CharString (compile-only).
package font.type1;

import android.graphics.Path;

import font.glyph.GlyphParser;

import java.util.List;

public class CffGlyph {
    public CffGlyph(GlyphParser parser, String fontName, int cid, int gid, List commands, int defaultWidth, int nominalWidth) {
    }

    public float width() {
        throw new UnsupportedOperationException();
    }

    public Path path() {
        throw new UnsupportedOperationException();
    }
}
