// Stand-in for AndroidX FontsContractCompat.FontInfo (compile-only).
package z;

public class g_2 {
    public int b;
    public boolean c;
}
