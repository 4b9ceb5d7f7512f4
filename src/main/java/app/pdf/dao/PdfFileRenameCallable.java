/*
 * Updates the name and path of one PDF file row, together with its last-updated date, matching the
 * row by id through the DAO's shared name statement. call() binds the four parameters in
 * placeholder order and runs the update in a transaction. Once the update has been attempted, the
 * statement goes back to the DAO whether or not it threw, and call() returns null.
 */
package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfFileRenameCallable implements Callable {
    public final long id;
    public final long lastUpdatedDate;
    public final String name;
    public final String path;
    public final PdfFileDaoImpl dao;

    public PdfFileRenameCallable(PdfFileDaoImpl dao, String name, String path, long lastUpdatedDate, long id) {
        this.dao = dao;
        this.name = name;
        this.path = path;
        this.lastUpdatedDate = lastUpdatedDate;
        this.id = id;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.dao.database;
        PdfFileStatement pdfFileStatement = this.dao.updateNameStatement ;
        SupportSQLiteStatement statement = pdfFileStatement.acquire();
        String name = this.name;
        // A null name is bound as SQL NULL in slot 1 rather than skipped, so the column is
        // cleared.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        String path = this.path;
        // Path uses slot 2, with the same null handling as name.
        if (path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, path);
        }
        statement.bindLong(3, this.lastUpdatedDate);
        // The id goes last in slot 4, after the date in slot 3, to match the statement's
        // placeholder order.
        statement.bindLong(4, this.id);
        // The inner finally ends the transaction, which commits only after
        // setTransactionSuccessful; the outer finally releases the statement even when the update
        // throws.
        try {
            roomDb.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDb.setTransactionSuccessful();
            } finally {
                roomDb.endTransaction();
            }
        } finally {
            pdfFileStatement.release(statement);
        }
        return null;
    }
}
