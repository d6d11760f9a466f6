/*
 * Creates the SQLite file with two tables and builds one HistoryDao and one BookmarkDao that share
 * it. getInstance returns a single, lazily created instance built from the application context, so
 * no activity is kept alive by it. The schema must match the column lists that the DAOs bind by
 * position, so a column change has to be made in both places.
 */
package com.ralsatec.pdfreadertools.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.merge.HistoryDao;
import bookmark.BookmarkDao;
import db.SupportSqliteDatabase;

/**
 * The app's database: the reading history and the bookmarks. One instance per application; every
 * query runs on the calling thread.
 */
public class AppDatabase extends SupportSqliteDatabase {
    public static AppDatabase instance;

    public final HistoryDao historyDao;
    public final BookmarkDao bookmarkDao;

    public AppDatabase(Context context) {
        super(context, "pdf_reader_database", 1);
        historyDao = new HistoryDao(this);
        bookmarkDao = new BookmarkDao(this);
    }

    /**
     * Synchronized, so two threads that call it for the first time at once cannot build two
     * instances.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public HistoryDao historyDao() {
        return historyDao;
    }

    public BookmarkDao bookmarkDao() {
        return bookmarkDao;
    }

    @Override
    public void createAllTables(SQLiteDatabase database) {
        // isPin has no NOT NULL, so it can hold NULL, and HistoryDao.getAll's isPin = 0 filter
        // never returns such rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PdfHistoryListItem` (`viewType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filename` TEXT, `note` TEXT, `uriPdf` TEXT, `atOrder` INTEGER NOT NULL, `isPin` INTEGER, `isSync` INTEGER NOT NULL, `atPage` INTEGER NOT NULL, `create` INTEGER NOT NULL, `lastRead` INTEGER NOT NULL, `isFormUrl` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `info` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `PdfBookmarkItem` (`viewType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdfId` INTEGER NOT NULL, `bookmarkName` TEXT, `isSync` INTEGER NOT NULL, `atPage` INTEGER NOT NULL, `create` INTEGER NOT NULL)");
    }
}
