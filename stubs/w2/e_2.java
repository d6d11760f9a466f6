// Stand-in for Google Mobile Ads AdRequest.Builder: c adds the network extras.
package w2;

import android.os.Bundle;

public final class e_2 {
    public final Bundle extras = new Bundle();

    public Object c(Bundle networkExtras) {
        extras.putAll(networkExtras);
        return this;
    }
}
