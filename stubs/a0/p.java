// Stand-in for AndroidX TypefaceCompat's style extractor lambda interface (compile-only).
package a0;

import graphics.ToolbarHost;

public interface p extends ToolbarHost {
    int i(Object font);

    boolean j(Object font);

    default int getWeight(Object font) {
        return i(font);
    }

    default boolean isItalic(Object font) {
        return j(font);
    }
}
