// Stand-in for the UMP SDK's form context: the application context plus the activity the form is shown over.
package ads.consent.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ConsentContext extends ContextWrapper {
    public Activity activity;

    public ConsentContext(Context base) {
        super(base);
    }
}
