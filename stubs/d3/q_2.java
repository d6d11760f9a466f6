// Stand-in for Google Mobile Ads flag lookup: d.c.a(flag) gives a flag's value; every flag is off.
package d3;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
