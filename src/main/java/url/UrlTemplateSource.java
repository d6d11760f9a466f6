/*
 * Builds a SettingsClient from a Context and a ClientSettings taken from two providers given to
 * the constructor.
 */
package url;

import android.content.Context;

import app.core.SettingsClient;
import app.settings.ClientSettings;

import com.google.android.gms.internal.ads.hn1;
import com.google.android.gms.internal.ads.jz;
import com.google.android.gms.internal.ads.pn1;
import com.google.android.gms.internal.ads.pz;

public final class UrlTemplateSource implements hn1 {
    public final pn1 contextProvider;
    public final pn1 settingsProvider;

    public UrlTemplateSource(jz jzVar, pz pzVar) {
        this.contextProvider = jzVar;
        this.settingsProvider = pzVar;
    }

    @Override
    public final Object g() {
        // Both providers are asked again on every g() call, so each call creates a new
        // SettingsClient.
        Context context = (Context) this.contextProvider.g();
        ClientSettings settings = (ClientSettings) this.settingsProvider.g();
        return new SettingsClient(context, settings);
    }
}
