// Stand-in for AndroidX ActivityResult: result code F and data G.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int F;
    public final Intent G;

    public a_2(int resultCode, Intent data) {
        F = resultCode;
        G = data;
    }
}
