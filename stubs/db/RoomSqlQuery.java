// Stand-in for Room's RoomSQLiteQuery: SQL text plus its bound arguments.
package db;

import android.database.sqlite.SQLiteProgram;

public final class RoomSqlQuery {
    public final String sql;
    private final Object[] args;

    private RoomSqlQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    /**
     * A new query is made on each call, and release does nothing, unlike Room, which pools
     * queries.
     */
    public static RoomSqlQuery acquire(int argCount, String sql) {
        return new RoomSqlQuery(argCount, sql);
    }

    public void bindLong(int index, long value) {
        args[index] = value;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 1; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i);
            } else if (args[i] instanceof Long) {
                program.bindLong(i, (Long) args[i]);
            } else {
                program.bindString(i, (String) args[i]);
            }
        }
    }

    public void release() {
    }
}
