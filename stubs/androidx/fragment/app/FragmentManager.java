// Stand-in for AndroidX FragmentManager: only knows its host activity.
package androidx.fragment.app;

public final class FragmentManager {
    public final FragmentActivity host;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }
}
