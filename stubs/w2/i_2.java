// Stand-in for Google Mobile Ads AdView: a banner view that loads nothing.
package w2;

import android.content.Context;
import android.widget.FrameLayout;

public final class i_2 extends FrameLayout {
    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** loadAd: no ad is served here. */
    public void a(f_2 request) {
    }
}
