package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfSettingNameCallable implements Callable {

    public final SettingsConverter database  ;
    public final String fileName;
    public final long pdfId;

    public PdfSettingNameCallable(SettingsConverter dataStoreManager, String fileName, long pdfId) {
        this.database = dataStoreManager;
        this.fileName = fileName;
        this.pdfId = pdfId;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.database.database;
        PdfSettingStatement pdfSettingStatement = this.database.secondStore ;
        SupportSQLiteStatement acquire = pdfSettingStatement.acquire();
        String fileName = this.fileName;
        if (fileName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fileName);
        }
        acquire.bindLong(2, this.pdfId);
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
