// Stand-in for Google Mobile Ads' activity launcher: starts an intent or opens an address.
package ads.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ActivityLauncher {
    public static void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void openUri(Context context, Uri uri) {
        startIntent(context, new Intent(Intent.ACTION_VIEW, uri));
    }
}
