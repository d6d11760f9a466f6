// Stand-in for pdfbox-android's fontbox Type2CharStringParser (compile-only).
package font.charstring;

import java.util.List;

public class CharstringParser {
    public CharstringParser(String fontName, int cid) {
    }

    public List parse(byte[] bytes, byte[][] globalSubrs, byte[][] localSubrs, boolean hint) {
        throw new UnsupportedOperationException();
    }
}
