/*
 * Runs one prepared Room query on the DAO's database and maps result rows into PdfFileEntity
 * objects, for use as a Callable. The kind given at construction picks the result shape. Kinds 0
 * to 5 return an ArrayList of every row, and kind 6 returns the first row or null. Any other kind
 * returns the first row or throws EmptyResultSetException. Each branch opens a cursor, resolves
 * eight column indexes by name, reads rows and closes the cursor in a finally block. The query is
 * released only from finalize, so it stays usable across repeated calls until this object is
 * collected.
 */
package app.pdf.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.rxjava3.EmptyResultSetException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.PdfFileEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PdfFileQueryCallable implements Callable  {
    /**
     * Every branch runs this query unchanged, and it is released only in finalize, so each call()
     * executes it again against the current database contents.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its database field is read here.
     */
    public final PdfFileDaoImpl dao;

    /**
     * Any int is accepted with no range check; values outside 0 to 6 reach the default branches of
     * call() and queryFirst.
     */
    public PdfFileQueryCallable(PdfFileDaoImpl dao, RoomSQLiteQuery roomQuery, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = roomQuery;
    }
    /**
     * Read on each call() and in finalize; being final, it fixes one result shape for the object's
     * lifetime.
     */
    public final int kind;
    @Override
    public final Object call() {
        // The return type depends on kind: kind 2 yields an ArrayList that may be empty, kind 6 an
        // entity or null, and kind 8 an entity or a thrown exception.
        switch (kind) {
            case 0 :
                return queryAll();
            case 1 :
                return queryAll();
            case 2 :
                return queryAll();
            case 3 :
                return queryAll();
            case 4 :
                return queryAll();
            case 5 :
                return queryAll();
            case 6 :
                // Only kind 6 gets the null-on-empty branch of queryFirst.
                return queryFirst();
            default :
                // Negative kinds and kinds above 6 land here and so throw on an empty result.
                return queryFirst();
        }
    }

    public final ArrayList queryAll() {
        // Every branch below holds the same mapping code, so kinds 0 to 5 give the same list for
        // the same query; kind 5 has no case of its own and reaches default. A change to the
        // mapping has to be repeated in all branches to keep them in step.
        switch (kind) {
            case 0 : {
                RoomSQLiteQuery query = this.query ;
                RoomDatabase roomDb = this.dao.database;
                // The false argument skips Room's optional copy of the cursor, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    // Each lookup throws if the result lacks that column, so a query missing any
                    // of the eight columns fails before a row is read.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    // The list is pre-sized to the row count; a query with no rows returns an
                    // empty list, not null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and the loop stops after the last.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Text columns are checked for NULL first and mapped to Java null; for
                        // example, a row whose name is NULL yields an entity with a null name.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        // Date, page count and size are read with no NULL check, unlike the text
                        // columns.
                        long lastUpdatedDate = cursor.getLong(lastUpdatedDateIndex);
                        int numberPage = cursor.getInt(numberPageIndex);
                        double size = cursor.getDouble(sizeIndex);
                        // The entity takes path before coverPath, the reverse of the order their
                        // indexes were read; swapping these two arguments would store each value
                        // in the other field.
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    // Rows keep cursor order, so three returned rows give a list of three entities
                    // in that same order.
                    return list;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    cursor.close();
                }
            }
            case 1 : {
                RoomSQLiteQuery query = this.query ;
                RoomDatabase roomDb = this.dao.database;
                // As with kind 0, the query runs afresh each time, so two calls can return
                // different lists if rows changed between them.
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    // An empty cursor gives a capacity of zero and the loop body never runs.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        long lastUpdatedDate = cursor.getLong(lastUpdatedDateIndex);
                        int numberPage = cursor.getInt(numberPageIndex);
                        double size = cursor.getDouble(sizeIndex);
                        // The argument order matches kind 0, with path before coverPath.
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 2 : {
                RoomSQLiteQuery query = this.query ;
                RoomDatabase roomDb = this.dao.database;
                // Kind 2 follows the same steps as kind 0.
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    // A query with no rows leaves this list empty, and it is returned as is.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        long lastUpdatedDate = cursor.getLong(lastUpdatedDateIndex);
                        int numberPage = cursor.getInt(numberPageIndex);
                        double size = cursor.getDouble(sizeIndex);
                        // Each loop pass adds exactly one entity, so the list size equals the
                        // number of rows read.
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 3 : {
                RoomSQLiteQuery query = this.query ;
                RoomDatabase roomDb = this.dao.database;
                // Kind 3 follows the same steps as kind 0.
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        long lastUpdatedDate = cursor.getLong(lastUpdatedDateIndex);
                        int numberPage = cursor.getInt(numberPageIndex);
                        double size = cursor.getDouble(sizeIndex);
                        // Path and coverPath are again passed in swapped order relative to their
                        // index lookups.
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 4 : {
                RoomSQLiteQuery query = this.query ;
                RoomDatabase roomDb = this.dao.database;
                // Kind 4 follows the same steps as kind 0.
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        long lastUpdatedDate = cursor.getLong(lastUpdatedDateIndex);
                        int numberPage = cursor.getInt(numberPageIndex);
                        double size = cursor.getDouble(sizeIndex);
                        // A NULL path or coverPath arrives here as Java null, not as an empty
                        // string.
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default : {
                RoomSQLiteQuery query = this.query ;
                RoomDatabase roomDb = this.dao.database;
                // Through call(), only kind 5 reaches this branch, because call() sends just kinds
                // 0 to 5 to queryAll.
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        long lastUpdatedDate = cursor.getLong(lastUpdatedDateIndex);
                        int numberPage = cursor.getInt(numberPageIndex);
                        double size = cursor.getDouble(sizeIndex);
                        // The mapping is identical to the numbered cases, so kind 5 lists match
                        // kind 0 lists for the same query.
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    // The cursor is closed in the finally below after this list is built.
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // Kind 6 yields null when no row matches; the other kinds throw instead.
    public final PdfFileEntity queryFirst() {
        // Only kind 6 is matched here; every other kind that call() sends, which means negative
        // kinds or kinds above 6, takes the default branch.
        switch (this.kind) {
            case 6 : {
                RoomSQLiteQuery query = this.query ;
                RoomDatabase roomDb = this.dao.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    // moveToFirst returns false on an empty cursor, which gives null. When it
                    // succeeds, only the first row is mapped, so two matching rows yield just the
                    // first.
                    PdfFileEntity pdfFileEntity = cursor.moveToFirst() ?
                            new PdfFileEntity(cursor.getLong(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex), cursor.getLong(lastUpdatedDateIndex), cursor.getInt(numberPageIndex), cursor.getDouble(sizeIndex))
                            : null;
                    // When no row matched, null goes back to the caller unchanged.
                    return pdfFileEntity;
                } finally {
                    cursor.close();
                }
            }
            default : {
                RoomSQLiteQuery query = this.query ;
                RoomDatabase roomDb = this.dao.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    // The single-row mapping is the same as for kind 6, with path passed before
                    // coverPath.
                    PdfFileEntity pdfFileEntity = cursor.moveToFirst() ?
                            new PdfFileEntity(cursor.getLong(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex), cursor.getLong(lastUpdatedDateIndex), cursor.getInt(numberPageIndex), cursor.getDouble(sizeIndex))
                            : null;
                    // A constructor never produces null, so null here can only mean the cursor was
                    // empty.
                    if (pdfFileEntity != null) {
                        return pdfFileEntity;
                    }
                    // The message is the fixed prefix followed by the query's SQL text from
                    // getSql, which shows which query found nothing.
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
                } finally {
                    // The cursor is closed even when the exception above is thrown.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Every branch releases the query the same way, whatever the kind.
        switch (this.kind) {
            case 0 :
                // release returns the query to Room's shared pool for reuse; finalize runs only
                // once the garbage collector finds this object unreachable.
                this.query.release();
                break;
            case 1 :
                this.query.release();
                break;
            case 2 :
                this.query.release();
                break;
            case 3 :
                this.query.release();
                break;
            case 4 :
                this.query.release();
                break;
            case 5 :
                this.query.release();
                break;
            case 6 :
                this.query.release();
                break;
            default :
                this.query.release();
                break;
        }
    }
}
