/*
 * Interface whose single method receives an ix0 named formError.
 */
package app.callback;

import com.google.android.gms.internal.ads.ix0;

public interface ConsentCallback {
    void onResult(ix0 formError);
}
