// Stand-in for AndroidX TypefaceCompat's merged style extractor lambdas (compile-only).
package matchers;

import graphics.ToolbarHost;

public class IndexedMatcher implements ToolbarHost {
    public IndexedMatcher(int kind, Object owner) {
    }

    public int getWeight(Object font) {
        throw new UnsupportedOperationException();
    }

    public boolean isItalic(Object font) {
        throw new UnsupportedOperationException();
    }
}
