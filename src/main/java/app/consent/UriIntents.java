/*
 * Builds VIEW intents for URI strings.
 */
package app.consent;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Creates intents for opening URIs. */
public final class UriIntents {

    public static final String TAG = "CKH_" + UriIntents.class.getSimpleName();

    public static Intent createViewIntent(String uri) {
        Log.d(TAG, " uri : " + uri);
        Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NO_HISTORY keeps the opened screen out of the back stack once left, and NEW_DOCUMENT
        // with MULTIPLE_TASK starts it in a new task on each call.
        result.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return result;
    }

}
