// Stand-in for Google Mobile Ads' debug-menu link target: its context.
package ads.internal.util;

import android.content.Context;

public final class UriTarget {
    public final Context context;

    public UriTarget(Context context) {
        this.context = context;
    }
}
