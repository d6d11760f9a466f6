// Stand-in for the UMP consent-info requester: the consent information it updates and the executor e it runs on (the main thread).
package w1;

import android.os.Handler;
import android.os.Looper;

import ads.consent.internal.MainThreadExecutor;
import ads.consent.internal.u0_2;

public final class m_2 {
    public final u0_2 info;
    public final Object e = new MainThreadExecutor(new Handler(Looper.getMainLooper()));

    public m_2(u0_2 info) {
        this.info = info;
    }
}
