// Stand-in for AndroidX FontResourcesParserCompat.FontFileResourceEntry (compile-only).
package fonts;

public class FontFileEntry {
    public int resourceId;
    public String fileName;
}
