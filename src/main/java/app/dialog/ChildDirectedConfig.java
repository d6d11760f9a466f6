/*
 * Holds one child-directed-treatment flag. Constructing an instance sets the flag to false and
 * logs that value, so a new object always reports false.
 */
package app.dialog;

import android.util.Log;

public final class ChildDirectedConfig {
    public boolean tagForChildDirectedTreatment;
    public static final String TAG = "MNO_" + ChildDirectedConfig.class.getSimpleName();

    public ChildDirectedConfig() {
        this.tagForChildDirectedTreatment = false;

        Log.d(TAG, "setTagForChildDirectedTreatment: tagForChildDirectedTreatment=false");
        this.tagForChildDirectedTreatment = false;
    }
}
