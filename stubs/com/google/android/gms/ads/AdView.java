// Stand-in for Google Mobile Ads AdView: a banner view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * This is ignored here; the SDK's AdView keeps the size and the unit id.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad is served here. */
    public void loadAd(AdRequest request) {
    }
}
