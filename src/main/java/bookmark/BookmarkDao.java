/*
 * Writes PdfBookmarkItem rows through statement adapters held by an AppCacheStore that it creates
 * from the same database. insertBookmark runs its own transaction and returns the new row id,
 * update reuses HistoryDao.execute, and delete is handed to the store.
 */
package bookmark;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import app.merge.AppCacheStore;
import app.merge.HistoryDao;
import app.pdf.model.PdfBookmarkItem;
import app.sqlite.SupportSqliteStatement;
import app.storage.PdfHistoryInsertAdapter;

/**
 * Bookmark rows (table PdfBookmarkItem). The statements live in AppCacheStore: its insert adapter
 * (secondary), update adapter (lock) and deleteBookmark.
 */
public final class BookmarkDao {
    public final AppDatabase database;
    public final AppCacheStore store;

    public BookmarkDao(AppDatabase database) {
        this.database = database;
        this.store = new AppCacheStore(database);
    }

    public long insertBookmark(PdfBookmarkItem item) {
        // The transaction commits only when bind and executeInsert both return; otherwise
        // endTransaction runs without the mark and nothing is kept.
        database.beginTransaction();
        try {
            PdfHistoryInsertAdapter adapter = (PdfHistoryInsertAdapter) store.secondary;
            SupportSqliteStatement statement = adapter.acquire();
            long id;
            try {
                adapter.bind(statement, item);
                id = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
            // The row id from executeInsert is returned after the success mark, and the finally
            // block still ends the transaction first.
            return id;
        } finally {
            database.endTransaction();
        }
    }

    public void update(PdfBookmarkItem item) {
        HistoryDao.execute(database, (PdfHistoryInsertAdapter) store.lock, item);
    }

    public void delete(PdfBookmarkItem item) {
        store.deleteBookmark(item);
    }
}
