/*
 * Supplies the SQL text and the value binding for inserting one PdfBookmarkItem row through the
 * PdfHistoryInsertAdapter base. bind fills the seven placeholders in the same column order that
 * createQuery lists.
 */
package app.dao;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import app.merge.AppCacheStore;
import app.pdf.model.PdfBookmarkItem;
import app.sqlite.SupportSqliteStatement;
import app.storage.PdfHistoryInsertAdapter;

/** Insert adapter of the bookmark DAO; a new bookmark carries id 0, which nullif turns into a fresh id. */
public final class DaoQueryAdapter extends PdfHistoryInsertAdapter {
    public DaoQueryAdapter(AppCacheStore owner, AppDatabase database, int kind) {
        super(database, 0);
    }

    @Override
    public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement rather than replace the
        // existing row.
        return "INSERT OR ABORT INTO `PdfBookmarkItem` (`viewType`,`id`,`pdfId`,`bookmarkName`,`isSync`,`atPage`,`create`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSqliteStatement statement, Object obj) {
        PdfBookmarkItem entity = (PdfBookmarkItem) obj;
        statement.bindLong(1, entity.viewType);
        statement.bindLong(2, entity.id);
        statement.bindLong(3, entity.pdfId);
        if (entity.bookmarkName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.bookmarkName);
        }
        // SQLite has no boolean column type, so isSync is stored as 1 or 0.
        statement.bindLong(5, entity.isSync ? 1 : 0);
        statement.bindLong(6, entity.atPage);
        statement.bindLong(7, entity.create);
    }
}
