/*
 * Holds no fields, and its constructor ignores all three arguments.
 */
package app.dao;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import app.merge.AppCacheStore;

/** A statement the bookmark DAO builds along with its adapters; no caller runs it. */
public final class DaoStatement {
    public DaoStatement(AppCacheStore owner, AppDatabase database, int kind) {
    }
}
