// Stand-in for AndroidX FragmentManager: only knows its host activity.
package androidx.fragment.app;

public final class FragmentManager {
    public final x_2 host;

    public FragmentManager(x_2 host) {
        this.host = host;
    }
}
