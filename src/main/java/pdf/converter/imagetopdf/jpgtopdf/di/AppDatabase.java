/*
 * Room database with one abstract accessor per DAO; AppDatabase_Impl supplies each accessor,
 * building and caching its DAO on first use.
 */
package pdf.converter.imagetopdf.jpgtopdf.di;

import app.pdf.dao.PdfFileDao;
import app.pdf.dao.PdfDao;
import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.PdfSettingDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PdfFileDao pdfFileDao();
    public abstract PdfDao pdfFileDetailDao();
    public abstract ImageLocalDao imageLocalDao();
    public abstract PdfSettingDao pdfSettingDao();
}
