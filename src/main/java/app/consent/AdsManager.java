/*
 * Holds one SettingsWriter, made in the constructor; the static instance field starts null and is
 * never assigned here.
 */
package app.consent;

import com.google.android.gms.internal.ads.SettingsWriter;

public final class AdsManager {

    public static final String TAG = "CKH_" + AdsManager.class.getSimpleName();

    public static AdsManager instance = null;

    public final SettingsWriter settingsWriter;

    public AdsManager() {
        settingsWriter = new SettingsWriter();
    }

}
