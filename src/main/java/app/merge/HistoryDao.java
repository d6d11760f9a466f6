/*
 * Maps PdfListItem objects to and from the PdfHistoryListItem table through three
 * prepared-statement adapters and a cursor reader. The adapters share bindEntity, which fills
 * parameters 1 to 14 in the table's column order. The update adapter also binds the id as
 * parameter 15 for its WHERE clause, while the delete adapter binds only the id. getAll turns each
 * unpinned row into a PdfListItem. update and delete go through execute, which wraps one statement
 * in a transaction and is also reused by BookmarkDao with its own adapters.
 */
package app.merge;

import android.database.Cursor;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import ads.consent.internal.ColumnIndexUtil;
import app.pdf.model.PdfListItem;
import app.sqlite.SupportSqliteStatement;
import app.storage.PdfHistoryInsertAdapter;
import db.RoomSqlQuery;
import dbutil.DbQueryUtil;

/**
 * Reading-history rows (table PdfHistoryListItem, entity PdfListItem). getAll returns the rows
 * that are not pinned; the pinned ones are queried by HistoryActivity itself.
 */
public final class HistoryDao {
    /**
     * Shared with the adapters and with execute; every statement and query here runs on this
     * database.
     */
    public final AppDatabase database;
    public final PdfHistoryInsertAdapter insertionAdapter;
    public final PdfHistoryInsertAdapter updateAdapter;
    public final PdfHistoryInsertAdapter deletionAdapter;

    public HistoryDao(AppDatabase database) {
        this.database = database;
        // Binding id 0 turns into NULL through nullif, so AUTOINCREMENT picks the key; any nonzero
        // id is stored as given.
        insertionAdapter = new PdfHistoryInsertAdapter(database, 0) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `PdfHistoryListItem` (`viewType`,`id`,`filename`,`note`,`uriPdf`,`atOrder`,`isPin`,`isSync`,`atPage`,`create`,`lastRead`,`isFormUrl`,`fileSize`,`info`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSqliteStatement statement, Object entity) {
                bindEntity(statement, (PdfListItem) entity);
            }
        };
        // Writes every column of the row whose id matches; an id with no row changes nothing and
        // raises no error.
        updateAdapter = new PdfHistoryInsertAdapter(database, 0) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `PdfHistoryListItem` SET `viewType` = ?,`id` = ?,`filename` = ?,`note` = ?,`uriPdf` = ?,`atOrder` = ?,`isPin` = ?,`isSync` = ?,`atPage` = ?,`create` = ?,`lastRead` = ?,`isFormUrl` = ?,`fileSize` = ?,`info` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSqliteStatement statement, Object entity) {
                bindEntity(statement, (PdfListItem) entity);
                // Parameter 15 is the WHERE id; bindEntity already bound the same id to parameter
                // 2, so the key itself never changes.
                statement.bindLong(15, ((PdfListItem) entity).id);
            }
        };
        deletionAdapter = new PdfHistoryInsertAdapter(database, 0) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PdfHistoryListItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSqliteStatement statement, Object entity) {
                statement.bindLong(1, ((PdfListItem) entity).id);
            }
        };
    }

    /**
     * The order must match the column lists of the insert and update queries, from viewType at 1
     * and id at 2 up to info at 14; shifting one index writes values into the wrong columns.
     */
    static void bindEntity(SupportSqliteStatement statement, PdfListItem item) {
        statement.bindLong(1, item.viewType);
        statement.bindLong(2, item.id);
        bindText(statement, 3, item.filename);
        bindText(statement, 4, item.note);
        bindText(statement, 5, item.uriPdf);
        statement.bindLong(6, item.atOrder);
        // isPin is the only flag the schema lets be NULL, so a null Boolean is stored as NULL
        // rather than as 0.
        if (item.isPin == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, item.isPin ? 1 : 0);
        }
        statement.bindLong(8, item.isSync ? 1 : 0);
        statement.bindLong(9, item.atPage);
        statement.bindLong(10, item.create);
        statement.bindLong(11, item.lastRead);
        statement.bindLong(12, item.isFormUrl ? 1 : 0);
        statement.bindLong(13, item.fileSizeKb);
        bindText(statement, 14, item.info);
    }

    /**
     * Absent strings are bound as NULL, so bindString is never handed a null value.
     */
    static void bindText(SupportSqliteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public List<PdfListItem> getAll() {
        // The isPin = 0 filter also skips rows whose isPin is NULL, because NULL never equals 0 in
        // SQL; the highest atOrder comes first.
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM PdfHistoryListItem WHERE isPin = 0 ORDER BY atOrder DESC");
        // Same check as in execute, made before the cursor is opened.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueryUtil.query(database, query);
        try {
            // Column positions are looked up by name once, before the loop, so reading does not
            // depend on the column order that SELECT * returns.
            int viewTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "viewType");
            int idIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "id");
            int filenameIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "filename");
            int noteIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "note");
            int uriPdfIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "uriPdf");
            int atOrderIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atOrder");
            int isPinIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isPin");
            int isSyncIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isSync");
            int atPageIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atPage");
            int createIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "create");
            int lastReadIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "lastRead");
            int isFormUrlIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isFormUrl");
            int fileSizeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int infoIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "info");
            // Sized from the row count; an empty table gives an empty list, never null.
            ArrayList<PdfListItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns are checked with isNull before reading, and integer flags
                // become true for any nonzero value.
                PdfListItem item = new PdfListItem(cursor.getInt(idIndex),
                        cursor.isNull(filenameIndex) ? null : cursor.getString(filenameIndex),
                        cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex),
                        cursor.isNull(uriPdfIndex) ? null : cursor.getString(uriPdfIndex),
                        cursor.getLong(atOrderIndex), cursor.getInt(isPinIndex) != 0, cursor.getInt(isSyncIndex) != 0,
                        cursor.getInt(atPageIndex), cursor.getLong(createIndex), cursor.getLong(lastReadIndex),
                        cursor.getInt(isFormUrlIndex) != 0, cursor.getLong(fileSizeIndex),
                        cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex));
                // viewType is not a constructor argument, so it is set on the built item;
                // HistoryListAdapter later returns it as the row's view type.
                item.viewType = cursor.getInt(viewTypeIndex);
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Matches the row by id; all its other columns are overwritten with the item's current values.
     */
    public void update(PdfListItem item) {
        execute(database, updateAdapter, item);
    }

    /**
     * Only the id is bound, so the item's other fields do not matter here.
     */
    public void delete(PdfListItem item) {
        execute(database, deletionAdapter, item);
    }

    /** Runs one update or delete statement for the entity in a transaction. */
    public static void execute(AppDatabase database, PdfHistoryInsertAdapter adapter, Object entity) {
        database.assertNotSuspendingTransaction();
        // The statement is released before setTransactionSuccessful is called, and the transaction
        // is marked successful only when bind and executeUpdateDelete both returned; if either
        // throws, endTransaction runs without that mark and the change is rolled back.
        database.beginTransaction();
        try {
            SupportSqliteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, entity);
                statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
