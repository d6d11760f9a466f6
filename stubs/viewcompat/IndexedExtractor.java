// Stand-in for Firebase's merged version-extractor lambdas (compile-only).
package viewcompat;

import app.version.VersionExtractor;

public class IndexedExtractor implements VersionExtractor {
    public int kind;
}
