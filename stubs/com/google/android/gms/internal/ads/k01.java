// Stand-in for the UMP SDK's main-thread Handler subclass.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class k01 extends Handler {
    public k01(Looper looper, int kind) {
        super(looper);
    }
}
