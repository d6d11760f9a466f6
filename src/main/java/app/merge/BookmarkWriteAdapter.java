/*
 * Supplies the SQL and parameter binding for a single write to the PdfBookmarkItem table.
 * createQuery and bindEntity switch on the same mode, so each ? gets the matching value.
 * AppCacheStore builds a mode 0 instance and a mode 1 instance, and the inherited acquire and
 * release methods bracket each use of a statement.
 */
package app.merge;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import app.pdf.model.PdfBookmarkItem;
import app.sqlite.SupportSqliteStatement;
import app.storage.PdfHistoryInsertAdapter;

// mode 0 deletes a bookmark by id, any other mode updates it
public final class BookmarkWriteAdapter extends PdfHistoryInsertAdapter {
    public final int mode;
    @Override
    public void bind(SupportSqliteStatement supportSqliteStatement, Object obj) {
        PdfBookmarkItem entity = (PdfBookmarkItem) obj;
        // Both arms go to bindEntity, which does the split by mode itself.
        switch (mode) {
            case 0 -> this.bindEntity(supportSqliteStatement, entity);
            default -> this.bindEntity(supportSqliteStatement, entity);
        }
    }

    public void bindEntity(SupportSqliteStatement supportSqliteStatement, PdfBookmarkItem entity) {
        switch (mode) {
            case 0:
                supportSqliteStatement.bindLong(1, entity.id);
                break;
            // The update binds the SET columns in order, then the WHERE. id is bound both as the
            // new value (2) and as the key (8), so the row keeps its id. isSync becomes 1 or 0,
            // and a null name binds SQL NULL.
            default:
                supportSqliteStatement.bindLong(1, entity.viewType);
                long id = entity.id;
                supportSqliteStatement.bindLong(2, id);
                supportSqliteStatement.bindLong(3, entity.pdfId);
                String str2 = entity.bookmarkName;
                if (str2 == null) {
                    supportSqliteStatement.bindNull(4);
                } else {
                    supportSqliteStatement.bindString(4, str2);
                }
                supportSqliteStatement.bindLong(5, entity.isSync ? 1 : 0);
                supportSqliteStatement.bindLong(6, entity.atPage);
                supportSqliteStatement.bindLong(7, entity.create);
                supportSqliteStatement.bindLong(8, id);
                break;
        }
    }

    public BookmarkWriteAdapter(AppDatabase database, int mode) {
        super(database, 0);
        this.mode = mode;
    }

    @Override
    public String createQuery() {
        return switch (mode) {
            case 0 -> "DELETE FROM `PdfBookmarkItem` WHERE `id` = ?";
            // OR ABORT stops the statement on a constraint violation and undoes that statement's
            // changes.
            default -> "UPDATE OR ABORT `PdfBookmarkItem` SET `viewType` = ?,`id` = ?,`pdfId` = ?,`bookmarkName` = ?,`isSync` = ?,`atPage` = ?,`create` = ? WHERE `id` = ?";
        };
    }
}
