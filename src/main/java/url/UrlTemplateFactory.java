/*
 * Each call to g() returns a new UrlTemplate of kind 0.
 */
package url;

import com.google.android.gms.internal.ads.hn1;

public final class UrlTemplateFactory implements hn1 {
    @Override
    public final Object g() {
        return new UrlTemplate(0);
    }
}
