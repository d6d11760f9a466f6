// Stand-in for pdfbox-android's fontbox CFFFont base (compile-only: no job parses CFF fonts).
package font.type1;

import android.graphics.Path;

import java.io.EOFException;
import java.util.List;
import java.util.Map;

public abstract class FontBase {
    public String fileName;
    public Map topDict;
    public CharCodeMap charCodeMap;
    public byte[][] charStrings;
    public byte[][] globalSubrs;

    public abstract CffGlyph getGlyph(int cid) throws EOFException;

    public abstract float getWidth(String name) throws EOFException;

    public abstract List getFontMatrix();

    public abstract Path getPath(String name) throws EOFException;

    public abstract boolean hasGlyph(String name);
}
