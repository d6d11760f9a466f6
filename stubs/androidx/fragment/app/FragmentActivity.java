// Stand-in for AndroidX FragmentActivity: an Activity with a fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /**
     * Returns a new manager on each call, while AndroidX returns the same one.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }
}
