// Stand-in for pdfbox-android's TextPosition (compile-only).
package app.glyphs;

public class Glyph {
}
