// Stand-in for Room's SharedSQLiteStatement / entity adapters: compiles createQuery(), bind() fills it.
package app.storage;

import app.sqlite.SupportSqliteStatement;
import db.SupportSqliteDatabase;

public abstract class PdfHistoryInsertAdapter {
    public final SupportSqliteDatabase database;

    public PdfHistoryInsertAdapter(SupportSqliteDatabase database, int flags) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SupportSqliteStatement statement, Object entity);

    /**
     * This compiles a new statement on every call, whereas Room's SharedSQLiteStatement reuses one
     * cached statement.
     */
    public SupportSqliteStatement acquire() {
        return database.compileStatement(createQuery());
    }

    /**
     * This closes the statement, whereas Room frees its cached one for reuse.
     */
    public void release(SupportSqliteStatement statement) {
        statement.close();
    }
}
