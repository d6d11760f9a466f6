// Stand-in for AndroidX FragmentHostCallback: F is the host activity.
package androidx.fragment.app;

public final class w_2 {
    public final Object F;

    public w_2(Object host) {
        F = host;
    }
}
