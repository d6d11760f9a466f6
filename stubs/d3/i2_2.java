// Stand-in for Google Mobile Ads MobileAdsSettingManager: start locks a/e, pending listeners b, starting c, started d, client f, request configuration g.
package d3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class i2_2 {
    private static i2_2 instance;

    public final Object a = new Object();
    public final List b = new ArrayList();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public b1_2 f;
    public com.google.android.gms.ads.RequestConfiguration g = new com.google.android.gms.ads.RequestConfiguration(-1, -1, null, new ArrayList(), com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);

    public static synchronized i2_2 c() {
        if (instance == null) instance = new i2_2();
        return instance;
    }

    /** Connects the ads service client. */
    public void a(Context context) {
        if (f == null) f = new b1_2();
    }

    /** The initialization status; the result is not used by the app. */
    public Object b() {
        return null;
    }

    /** Finishes initialization: the start is over and the pending listeners are released. */
    public void e(Context context) {
        synchronized (a) {
            c = false;
            d = true;
            b.clear();
        }
    }
}
