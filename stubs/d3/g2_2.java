// Stand-in for the Google Mobile Ads task that finishes initialization off the calling thread.
package d3;

import android.content.Context;

public final class g2_2 implements Runnable {
    public final i2_2 manager;
    public final Context context;

    public g2_2(i2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
