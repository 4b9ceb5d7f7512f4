package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfFilePasswordCallable implements Callable {
    public final long id;
    public final long lastUpdatedDate;
    public final String password;
    public final PdfFileDaoImpl database;

    public PdfFilePasswordCallable(PdfFileDaoImpl pdfFileDaoImpl, String password, long lastUpdatedDate, long id) {
        this.database = pdfFileDaoImpl;
        this.password = password;
        this.lastUpdatedDate = lastUpdatedDate;
        this.id = id;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.database.database;
        PdfFileStatement pdfFileStatement = this.database.updatePasswordStatement ;
        SupportSQLiteStatement acquire = pdfFileStatement.acquire();
        String password = this.password;
        if (password == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, password);
        }
        acquire.bindLong(2, this.lastUpdatedDate);
        acquire.bindLong(3, this.id);
        try {
            roomDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDb.setTransactionSuccessful();
            } finally {
                roomDb.endTransaction();
            }
        } finally {
            pdfFileStatement.release(acquire);
        }
        return null;
    }
}
