package app.dao;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import app.merge.AppCacheStore;

/** A statement the bookmark DAO builds along with its adapters; no caller runs it. */
public final class DaoStatement {
    public final AppCacheStore owner;
    public final AppDatabase database;
    public final int kind;

    public DaoStatement(AppCacheStore owner, AppDatabase database, int kind) {
        this.owner = owner;
        this.database = database;
        this.kind = kind;
    }
}
