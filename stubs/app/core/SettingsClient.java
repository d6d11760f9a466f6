// Stand-in for Google Mobile Ads' settings client (compile-only).
package app.core;

import android.content.Context;

import app.settings.ClientSettings;

public class SettingsClient {
    public SettingsClient(Context context, ClientSettings settings) {
    }
}
