/*
 * Lookup tables between character codes, glyph indices and glyph names, in one of two modes fixed
 * at construction: name-keyed fonts use mapName and the code and name getters, while CID-keyed
 * fonts use mapCid and getGlyphForCid. A method of the other mode throws IllegalStateException,
 * and each getter returns 0 for an unknown key.
 */
package font.type1;

import java.util.HashMap;

public abstract class CharCodeMap {
   /**
    * Shared by both modes: it maps code to glyph for name-keyed fonts and CID to glyph for
    * CID-keyed ones.
    */
   public final HashMap glyphByCode;
   public final HashMap codeByGlyph;
   public final HashMap codeByName;
   /**
    * Filled by mapCid with the glyph as key and the CID as value.
    */
   public final HashMap glyphByCid;
   /**
    * Filled by mapName with the glyph as key and the name as value.
    */
   public final HashMap nameByCode;
   public final boolean cidFont;

   public CharCodeMap(boolean cidFont) {
      this.cidFont = cidFont;
      this.glyphByCode = new HashMap(250);
      this.codeByGlyph = new HashMap(250);
      this.codeByName = new HashMap(250);
      this.glyphByCid = new HashMap();
      this.nameByCode = new HashMap(250);
   }

   public final void mapName(String name, int glyph, int code) {
      if (this.cidFont) {
         throw new IllegalStateException("Not a Type 1-equivalent font");
      } else {
         // Later calls overwrite earlier ones: after mapping name a to glyph 5 at code 65 and then
         // name b to glyph 6 at code 65, code 65 gives glyph 6 while both names still give 65.
         this.glyphByCode.put(code, glyph);
         this.codeByGlyph.put(glyph, code);
         this.codeByName.put(name, code);
         this.nameByCode.put(glyph, name);
      }
   }

   public final void mapCid(int glyph, int cid) {
      if (!this.cidFont) {
         throw new IllegalStateException("Not a CIDFont");
      } else {
         this.glyphByCode.put(cid, glyph);
         this.glyphByCid.put(glyph, cid);
      }
   }

   public final int getCodeForName(String name) {
      if (this.cidFont) {
         throw new IllegalStateException("Not a Type 1-equivalent font");
      } else {
         Integer code;
         // 0 is also a valid code, so an unmapped name cannot be told apart from one mapped to
         // code 0.
         return (code = (Integer)this.codeByName.get(name)) == null ? 0 : code;
      }
   }

   public int getGlyphForCid(int cid) {
      if (!this.cidFont) {
         throw new IllegalStateException("Not a CIDFont");
      } else {
         Integer glyph;
         return (glyph = (Integer)this.glyphByCode.get(cid)) == null ? 0 : glyph;
      }
   }

   public final int getGlyphForCode(int code) {
      if (this.cidFont) {
         throw new IllegalStateException("Not a Type 1-equivalent font");
      } else {
         Integer glyph;
         return (glyph = (Integer)this.glyphByCode.get(code)) == null ? 0 : glyph;
      }
   }

   public final int getCodeForGlyph(int glyph) {
      if (this.cidFont) {
         throw new IllegalStateException("Not a Type 1-equivalent font");
      } else {
         Integer code;
         return (code = (Integer)this.codeByGlyph.get(glyph)) == null ? 0 : code;
      }
   }
}
