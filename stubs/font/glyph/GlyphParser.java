// Stand-in for pdfbox-android's fontbox Type1CharStringReader (compile-only).
package font.glyph;

public class GlyphParser {
    public GlyphParser(Object font) {
    }
}
