// Stand-in for AndroidX SupportSQLiteStatement: a compiled SQLiteStatement.
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SupportSqliteStatement {
    private final SQLiteStatement statement;

    public SupportSqliteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
