// Stand-in for the UMP SDK's loaded consent form: application a, host b, dialog f, web view g, shown-once flag h, dismiss listener j, lifecycle callbacks k, loading flag l.
package i4;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class i_2 {
    public Application a;
    public final Host b = new Host();
    public Dialog f;
    public m_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<Object> j = new AtomicReference<>();
    public final AtomicReference<Object> k = new AtomicReference<>();
    public boolean l;

    /** The activity the form is shown over. */
    public static final class Host {
        public Activity a;
    }
}
