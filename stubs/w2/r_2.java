// Stand-in for Google Mobile Ads RequestConfiguration: child-directed tag a, under-age tag b, content rating, test devices, personalization.
package w2;

import java.util.List;

public final class r_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List d;
    public final q_2 e;

    public r_2(int a, int b, String c, List d, q_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
