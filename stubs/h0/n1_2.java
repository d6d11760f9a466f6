// Stand-in for the UMP consent-info update task: takes the consent service's answer, then posts the app's success step.
package h0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.consent.internal.TaskRunnable;
import ads.consent.internal.u0_2;

public final class n1_2 implements Runnable {
    public final w1.m_2 requester;
    public final Object successListener;

    public n1_2(w1.m_2 requester, Activity activity, com.google.android.ump.ConsentRequestParameters params, Object successListener, Object failureListener, int kind) {
        this.requester = requester;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        u0_2 info = requester.info;
        synchronized (info.d) {
            info.status = u0_2.serverStatus;
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(1, successListener));
    }
}
