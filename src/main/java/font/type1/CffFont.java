/*
 * Builds glyphs for a CFF font on demand and caches them by CID. Selector strings become numbers
 * through parseGlyphIndex; getGlyph maps the CID to a glyph index, parses that glyph's charstring
 * with the global subroutines and those of its font dict, reads the dict's default and nominal
 * widths, and wraps the result in a CffGlyph that supplies width and path. fdSelect, privateDicts,
 * charStrings and the char code map must be set before the first lookup.
 */
package font.type1;

import android.graphics.Path;

import font.charstring.CharstringParser;
import font.cff.FdSelect;
import font.glyph.GlyphParser;

import java.io.EOFException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CffFont extends FontBase {
   /**
    * Maps each CID to its built CffGlyph, so repeat lookups skip parsing.
    */
   public final ConcurrentHashMap glyphCache;
   public String fontFamily;
   public List privateDicts;
   public int charstringType;
   public String fontName;
   public FdSelect fdSelect;
   public final GlyphParser glyphParser;

   @Override
   public final CffGlyph getGlyph(int cid) throws EOFException {
      ConcurrentHashMap cache = this.glyphCache;
      CffGlyph glyph = (CffGlyph)cache.get(cid);
      if (glyph == null) {
         int gid = this.charCodeMap.getGlyphForCid(cid);
         byte[][] charStrings = this.charStrings;
         // gid must be below the length of charStrings, or this throws
         // ArrayIndexOutOfBoundsException.
         byte[] charString = charStrings[gid];
         // fall back to .notdef when the glyph has no charstring
         byte[] bytes = charString == null ? charStrings[0] : charString;
         String fileName = this.fileName;
         CharstringParser parser = new CharstringParser(fileName, cid);
         byte[][] globalSubrs = this.globalSubrs;
         int fdIndex = this.fdSelect.indexFor(gid);
         // An index of -1 means no font dict, so only global subroutines apply; otherwise the
         // local Subrs of that dict are passed, or null when it has none.
         List commands = parser.parse(bytes, globalSubrs, fdIndex == -1 ? null : (byte[][])((Map)this.privateDicts.get(fdIndex)).get("Subrs"), true);
         GlyphParser glyphParser = this.glyphParser;
         String name = this.fileName;
         fdIndex = this.fdSelect.indexFor(gid);
         Map privateDict;
         int defaultWidth;
         // Widths fall back to 1000 and 0: a dict with defaultWidthX 500 and no nominalWidthX
         // yields 500 and 0.
         if (fdIndex != -1 && (privateDict = (Map)this.privateDicts.get(fdIndex)).containsKey("defaultWidthX")) {
            defaultWidth = ((Number)privateDict.get("defaultWidthX")).intValue();
         } else {
            defaultWidth = 1000;
         }

         fdIndex = this.fdSelect.indexFor(gid);
         int nominalWidth;
         if (fdIndex != -1 && (privateDict = (Map)this.privateDicts.get(fdIndex)).containsKey("nominalWidthX")) {
            nominalWidth = ((Number)privateDict.get("nominalWidthX")).intValue();
         } else {
            nominalWidth = 0;
         }

         glyph = new CffGlyph(glyphParser, name, cid, gid, commands, defaultWidth, nominalWidth);
         cache.put(cid, glyph);
      }

      return glyph;
   }

   @Override
   public final float getWidth(String selector) throws EOFException {
      return this.getGlyph(parseGlyphIndex(selector)).width();
   }

   @Override
   public final List getFontMatrix() {
      return (List)this.topDict.get("FontMatrix");
   }

   @Override
   public final Path getPath(String selector) throws EOFException {
      return this.getGlyph(parseGlyphIndex(selector)).path();
   }

   @Override
   public final boolean hasGlyph(String selector) {
      // Tests only the selector's number: any index other than 0 counts as present without
      // checking for a charstring, and a malformed selector throws.
      return parseGlyphIndex(selector) != 0;
   }

   /**
    * Expects a backslash followed by decimal digits, so a backslash then 42 gives 42; other forms
    * throw IllegalArgumentException or NumberFormatException.
    */
   public static int parseGlyphIndex(String selector) {
      if (!selector.startsWith("\\")) {
         throw new IllegalArgumentException("Invalid selector");
      }

      return Integer.parseInt(selector.substring(1));
   }

   public CffFont() {
      new LinkedList();
      this.privateDicts = new LinkedList();
      this.glyphCache = new ConcurrentHashMap();
      this.glyphParser = new GlyphParser(this);
   }
}
