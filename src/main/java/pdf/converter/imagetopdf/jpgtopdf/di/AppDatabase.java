package pdf.converter.imagetopdf.jpgtopdf.di;

import app.pdf.dao.PdfFileDao;
import dao.PdfFileDetailDao;
import dao.PdfFileQueryDao;
import app.pdf.dao.SettingsConverter;

import room.RoomDb;

public abstract class AppDatabase extends RoomDb {
    public abstract PdfFileQueryDao pdfFileDao();
    public abstract PdfFileDetailDao pdfFileDetailDao();
    public abstract PdfFileDao imageLocalDao();
    public abstract SettingsConverter pdfSettingDao();
}
