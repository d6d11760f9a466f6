// Stand-in for pdfbox-android's resource cache (compile-only).
package cache;

public class Cache {
}
