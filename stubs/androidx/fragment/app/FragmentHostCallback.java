// Stand-in for AndroidX FragmentHostCallback: mActivity is the host activity.
package androidx.fragment.app;

public final class FragmentHostCallback {
    public final Object mActivity;

    public FragmentHostCallback(Object host) {
        mActivity = host;
    }
}
