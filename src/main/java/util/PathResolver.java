/*
 * Looks up the display name of a content URI through the content resolver.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * The display name of a document. A content URI whose file is gone gives an empty cursor, so
 * reading its name throws CursorIndexOutOfBoundsException; a revoked grant throws
 * SecurityException.
 */
public final class PathResolver {
    public static String getPathFromUri(Context context, Uri uri) {
        // Only the DISPLAY_NAME column is requested, so index 0 below is that column.
        Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            // The cursor is closed whether the name was read or reading threw.
            cursor.close();
        }
    }
}
