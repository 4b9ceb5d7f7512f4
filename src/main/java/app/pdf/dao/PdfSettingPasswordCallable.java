/*
 * Updates the password and password flag on the setting record for one PDF, identified by pdfId,
 * using the password statement it reads from the PdfSettingDao. call() binds three values, runs
 * the update inside a transaction, hands the statement back afterwards and returns null.
 */
package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfSettingPasswordCallable implements Callable {
    public final String filePassword;
    public final PdfSettingDao dao;
    public final boolean isSettingPassword;
    public final long pdfId;

    public PdfSettingPasswordCallable(PdfSettingDao dao, String filePassword, boolean isSettingPassword, long pdfId) {
        this.dao = dao;
        this.filePassword = filePassword;
        this.isSettingPassword = isSettingPassword;
        this.pdfId = pdfId;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.dao.database;
        PdfSettingStatement pdfSettingStatement = this.dao.updatePasswordStatement ;
        SupportSQLiteStatement statement = pdfSettingStatement.acquire();
        String filePassword = this.filePassword;
        // A null password binds SQL NULL in slot 1.
        if (filePassword == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, filePassword);
        }
        // The flag is stored as an integer, 1 for true and 0 for false, because SQLite has no
        // separate boolean type.
        statement.bindLong(2, this.isSettingPassword ? 1 : 0);
        // The PDF id goes last and selects the row to update.
        statement.bindLong(3, this.pdfId);
        // The inner finally ends the transaction, committing only if setTransactionSuccessful ran;
        // the outer finally releases the statement even when the update throws.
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
