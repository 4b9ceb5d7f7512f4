package app.pdf.dao;

import java.util.concurrent.Callable;

import room.RoomDb;

import sqlite.SupportSQLiteStatement;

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
        RoomDb roomDb = this.database.database;
        PdfSettingStatement pdfSettingStatement = this.database.secondStore ;
        SupportSQLiteStatement acquire = pdfSettingStatement.c();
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
            pdfSettingStatement.p(acquire);
        }
        return null;
    }
}
