/*
 * Reports whether night mode is on by reading a boolean from the app-private shared preferences
 * file.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class NightMode {

    public static final String TAG = "CKH_" + NightMode.class.getSimpleName();
    public static NightMode instance = null;

    public static boolean isNightModeEnabled(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("com.ckh.preference_file_keyPDF Reader and Tools", Context.MODE_PRIVATE);
        // A missing key counts as false, so night mode is off until something stores true.
        boolean isNightModeEnable = prefs.getBoolean("IS_NIGHT_MODE_ENABLE", false);

        Log.d(TAG, "isNightModeEnabled = " + isNightModeEnable);
        return isNightModeEnable;
    }
}
