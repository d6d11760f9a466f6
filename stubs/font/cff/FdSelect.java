// Stand-in for pdfbox-android's fontbox FDSelect (compile-only).
package font.cff;

public abstract class FdSelect {
    public abstract int indexFor(int gid);
}
