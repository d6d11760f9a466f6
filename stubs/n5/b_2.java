// Stand-in for UMP ConsentRequestParameters and its Builder: under-age tag a, debug settings c.
package n5;

public final class b_2 {
    public boolean a;
    public a0.g_2 c;

    public b_2() {
    }

    public b_2(b_2 builder) {
        this.a = builder.a;
        this.c = builder.c;
    }
}
