// Stand-in for AndroidX DialogFragment: show() attaches to the host activity and shows the dialog onCreateDialog() builds.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment {
    public Bundle mArguments;
    public FragmentHostCallback mHost;
    public Dialog dialog;

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    public void onAttach(Context context) {
    }

    public void r(Bundle savedInstanceState) {
    }

    public final FragmentActivity getActivity() {
        return mHost == null ? null : (FragmentActivity) mHost.mActivity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Attaches and shows at once, while AndroidX commits a fragment transaction and shows the
     * dialog later, in onStart.
     */
    public void show(FragmentManager manager, String tag) {
        mHost = new FragmentHostCallback(manager.host);
        onAttach(manager.host);
        dialog = onCreateDialog(null);
        dialog.show();
    }
}
