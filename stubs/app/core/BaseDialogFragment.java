// Stand-in for AndroidX DialogFragment: show() attaches to the host activity and shows the dialog K() builds.
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.w_2;

public class BaseDialogFragment {
    /** The arguments. */
    public Bundle K;
    /** The host link; F is the host activity. */
    public w_2 X;
    public Dialog dialog;

    public void I(Bundle arguments) {
        K = arguments;
    }

    public void q(Context context) {
    }

    public void r(Bundle savedInstanceState) {
    }

    public View s(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public Dialog K(Bundle savedInstanceState) {
        return null;
    }

    public void show(FragmentManager manager, String tag) {
        X = new w_2(manager.host);
        q(manager.host);
        dialog = K(null);
        dialog.show();
    }
}
