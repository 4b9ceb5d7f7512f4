/*
 * Sets the file name on the setting record for one PDF, identified by pdfId, using the name
 * statement and database that it reads from the PdfSettingDao. call() binds two values, runs the
 * update inside a transaction and releases the statement afterwards, then returns null.
 */
package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfSettingNameCallable implements Callable {

    public final PdfSettingDao dao  ;
    public final String fileName;
    public final long pdfId;

    public PdfSettingNameCallable(PdfSettingDao dao, String fileName, long pdfId) {
        this.dao = dao;
        this.fileName = fileName;
        this.pdfId = pdfId;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.dao.database;
        PdfSettingStatement pdfSettingStatement = this.dao.updateNameStatement ;
        SupportSQLiteStatement statement = pdfSettingStatement.acquire();
        String fileName = this.fileName;
        // A null file name is bound as SQL NULL in slot 1.
        if (fileName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fileName);
        }
        // The PDF id fills slot 2 and selects which row is updated.
        statement.bindLong(2, this.pdfId);
        // The update commits only when setTransactionSuccessful is reached; the outer finally
        // frees the statement even if the update fails.
        try {
            roomDb.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDb.setTransactionSuccessful();
            } finally {
                roomDb.endTransaction();
            }
        } finally {
            pdfSettingStatement.release(statement);
        }
        return null;
    }
}
