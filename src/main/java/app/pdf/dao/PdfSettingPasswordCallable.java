package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfSettingPasswordCallable implements Callable {
    public final String filePassword;
    public final SettingsConverter database;
    public final boolean isSettingPassword;
    public final long pdfId;

    public PdfSettingPasswordCallable(SettingsConverter dataStoreManager, String filePassword, boolean isSettingPassword, long pdfId) {
        this.database = dataStoreManager;
        this.filePassword = filePassword;
        this.isSettingPassword = isSettingPassword;
        this.pdfId = pdfId;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.database.database;
        PdfSettingStatement pdfSettingStatement = this.database.firstStore ;
        SupportSQLiteStatement acquire = pdfSettingStatement.acquire();
        String filePassword = this.filePassword;
        if (filePassword == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, filePassword);
        }
        acquire.bindLong(2, (long) (this.isSettingPassword ? 1 : 0));
        acquire.bindLong(3, this.pdfId);
        try {
            roomDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDb.setTransactionSuccessful();
            } finally {
                roomDb.endTransaction();
            }
        } finally {
            pdfSettingStatement.release(acquire);
        }
        return null;
    }
}
