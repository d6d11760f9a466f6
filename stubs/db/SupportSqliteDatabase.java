// Stand-in for Room's RoomDatabase: one SQLite database opened through SQLiteOpenHelper, queried on the calling thread.
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.sqlite.SupportSqliteStatement;

public abstract class SupportSqliteDatabase {
    public final SQLiteDatabase db;

    public SupportSqliteDatabase(Context context, String name, int version) {
        // The database opens here, at construction, unlike Room, which opens it lazily on first
        // use.
        db = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                createAllTables(database);
            }

            // A version change runs no migration and keeps the old schema, unlike Room.
            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** The generated schema: what Room's open-helper callback runs on a new database. */
    public abstract void createAllTables(SQLiteDatabase database);

    // Room allows main-thread queries when the builder says so; these checks pass.
    public void assertNotSuspendingTransaction() {
    }

    public void assertNotMainThread() {
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public SupportSqliteStatement compileStatement(String sql) {
        return new SupportSqliteStatement(db.compileStatement(sql));
    }

    public Cursor query(RoomSqlQuery query) {
        return db.rawQueryWithFactory((database, driver, table, sqlQuery) -> {
            query.bindTo(sqlQuery);
            return new SQLiteCursor(driver, table, sqlQuery);
        }, query.sql, null, null);
    }
}
