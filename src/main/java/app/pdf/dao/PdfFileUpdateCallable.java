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
    public final PdfFileDaoImpl database;

    public PdfFileUpdateCallable(PdfFileDaoImpl pdfFileDaoImpl, String path, double size, String coverPath, int numberPage, long lastUpdatedDate, long id) {
        this.database = pdfFileDaoImpl;
        this.path = path;
        this.size = size;
        this.coverPath = coverPath;
        this.numberPage = numberPage;
        this.lastUpdatedDate = lastUpdatedDate;
        this.id = id;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.database.database;
        PdfFileStatement pdfFileStatement = this.database.updatePathStatement ;
        SupportSQLiteStatement acquire = pdfFileStatement.acquire();
        String path = this.path;
        if (path == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, path);
        }
        acquire.bindDouble(2, this.size);
        String coverPath = this.coverPath;
        if (coverPath == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, coverPath);
        }
        acquire.bindLong(4, (long) this.numberPage);
        acquire.bindLong(5, this.lastUpdatedDate);
        acquire.bindLong(6, this.id);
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
