// Stand-in for BouncyCastle's CMSUtils (compile-only).
package app.cms;

public final class ContentUtils {
    public static int marker;
}
