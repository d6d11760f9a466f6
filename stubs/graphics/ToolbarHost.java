// Stand-in for AndroidX TypefaceCompatBaseImpl.StyleExtractor (compile-only).
package graphics;

public interface ToolbarHost {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
