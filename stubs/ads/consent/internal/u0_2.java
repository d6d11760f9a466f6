// Stand-in for UMP ConsentInformation: the status the consent service last answered, the stored consent, reset.
package ads.consent.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class u0_2 {
    /** What the consent service answers to an update: 1, not required, unless a test sets another status. */
    public static int serverStatus = 1;

    public final Object d = new Object();
    public boolean e;
    public int status;
    public final w1.m_2 b;
    public final Store store;

    /** Where the SDK keeps the user's consent (consent_status). */
    public static final class Store {
        public final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    public u0_2(Context context) {
        b = new w1.m_2(this);
        store = new Store(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public int getConsentStatus() {
        synchronized (d) {
            return status;
        }
    }

    public void reset() {
        synchronized (d) {
            status = 0;
            e = false;
        }
        store.preferences.edit().remove("consent_status").apply();
    }
}
