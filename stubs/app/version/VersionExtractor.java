// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (compile-only).
package app.version;

public interface VersionExtractor {
}
