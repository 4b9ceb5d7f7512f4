package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfFileRenameCallable implements Callable {
    public final long id;
    public final long lastUpdatedDate;
    public final String name;
    public final String path;
    public final PdfFileDaoImpl database;

    public PdfFileRenameCallable(PdfFileDaoImpl pdfFileDaoImpl, String name, String path, long lastUpdatedDate, long id) {
        this.database = pdfFileDaoImpl;
        this.name = name;
        this.path = path;
        this.lastUpdatedDate = lastUpdatedDate;
        this.id = id;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDb = this.database.database;
        PdfFileStatement pdfFileStatement = this.database.updateNameStatement ;
        SupportSQLiteStatement acquire = pdfFileStatement.acquire();
        String name = this.name;
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        String path = this.path;
        if (path == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, path);
        }
        acquire.bindLong(3, this.lastUpdatedDate);
        acquire.bindLong(4, this.id);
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
