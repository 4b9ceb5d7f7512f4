/*
 * Rewrites the stored path, size, cover path, page count and last-updated date of one PDF file
 * row, matched by id, through the DAO's path statement. call() fills six placeholders in order and
 * runs the update in a transaction. The statement is then handed back to the DAO for reuse even if
 * the update throws, and call() returns null.
 */
package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfFileUpdateCallable implements Callable {
    public final String coverPath;
    public final long id;
    public final long lastUpdatedDate;
    public final int numberPage;
    public final String path;
    public final double size;
    public final PdfFileDaoImpl dao;

    public PdfFileUpdateCallable(PdfFileDaoImpl dao, String path, double size, String coverPath, int numberPage, long lastUpdatedDate, long id) {
        this.dao = dao;
        this.path = path;
        this.size = size;
        this.coverPath = coverPath;
        this.numberPage = numberPage;
        this.lastUpdatedDate = lastUpdatedDate;
        this.id = id;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.dao.database;
        PdfFileStatement pdfFileStatement = this.dao.updatePathStatement ;
        SupportSQLiteStatement statement = pdfFileStatement.acquire();
        String path = this.path;
        if (path == null) {
            // A null path binds SQL NULL in slot 1.
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }
        // Size is bound as a floating-point value, so a fractional value is kept as is.
        statement.bindDouble(2, this.size);
        String coverPath = this.coverPath;
        if (coverPath == null) {
            // Cover path uses slot 3 and is bound as SQL NULL when null.
            statement.bindNull(3);
        } else {
            statement.bindString(3, coverPath);
        }
        // The int page count is widened to long by bindLong, so a count of 12 binds as 12.
        statement.bindLong(4, this.numberPage);
        statement.bindLong(5, this.lastUpdatedDate);
        // The id in slot 6 selects the row, so the earlier five values must keep their order.
        statement.bindLong(6, this.id);
        // The inner finally ends the transaction, committing only if setTransactionSuccessful ran;
        // the outer finally returns the statement to the DAO.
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
