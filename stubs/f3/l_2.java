// Stand-in for a Google Mobile Ads overlay tracker (compile-only).
package f3;

import java.util.Map;

public class l_2 {
    public boolean F;
    public String G;
    public String H;

    public void b(String eventName) {
        throw new UnsupportedOperationException();
    }

    public void c(String eventName, Map params) {
        throw new UnsupportedOperationException();
    }
}
