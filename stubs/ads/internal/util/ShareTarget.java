// Stand-in for Google Mobile Ads' debug-menu share target: its context and the confirm step.
package ads.internal.util;

import android.content.Context;

public final class ShareTarget {
    public final Context context;

    public ShareTarget(Context context) {
        this.context = context;
    }

    public void onConfirm() {
    }
}
