// Stand-in for AndroidX FontResourcesParserCompat.FontFamilyFilesResourceEntry (compile-only).
package fonts;

public class FontFamilyEntry {
    public FontFileEntry[] entries;
}
