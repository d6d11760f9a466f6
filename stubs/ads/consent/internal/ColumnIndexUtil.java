// Stand-in for AndroidX Room CursorUtil column lookups and ActivityCompat/ContextCompat permission calls.
package ads.consent.internal;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

public final class ColumnIndexUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Room's CursorUtil also retries the name in backquotes before throwing; this stub does
        // not.
        return cursor.getColumnIndexOrThrow(name);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
