// Stand-in for Room's DBUtil.query: runs a query on the database and returns its cursor.
package dbutil;

import android.database.Cursor;

import db.RoomSqlQuery;
import db.SupportSqliteDatabase;

public final class DbQueryUtil {
    public static Cursor query(SupportSqliteDatabase database, RoomSqlQuery query) {
        return database.query(query);
    }
}
