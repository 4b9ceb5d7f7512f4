/*
 * Stores a new password and last-updated date on one PDF file row, chosen by id, when call() runs.
 * It borrows the DAO's password statement, binds the three values, runs the update in a
 * transaction and hands the statement back to the DAO for reuse; call() returns null.
 */
package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfFilePasswordCallable implements Callable {
    public final long id;
    public final long lastUpdatedDate;
    public final String password;
    public final PdfFileDaoImpl dao;

    public PdfFilePasswordCallable(PdfFileDaoImpl dao, String password, long lastUpdatedDate, long id) {
        this.dao = dao;
        this.password = password;
        this.lastUpdatedDate = lastUpdatedDate;
        this.id = id;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.dao.database;
        PdfFileStatement pdfFileStatement = this.dao.updatePasswordStatement ;
        SupportSQLiteStatement statement = pdfFileStatement.acquire();
        String password = this.password;
        // Indexes are 1-based and follow the statement's placeholder order of password, date, then
        // id; a null password is written as SQL NULL.
        if (password == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, password);
        }
        statement.bindLong(2, this.lastUpdatedDate);
        statement.bindLong(3, this.id);
        // The inner finally ends the transaction, which commits only if setTransactionSuccessful
        // was reached; the outer finally releases the statement even when the update throws.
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
