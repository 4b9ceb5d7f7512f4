package repository;

import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.PdfDao;
import app.pdf.dao.PdfFileDao;
import app.pdf.dao.SettingsConverter;

/**
 * The app's data: the DAOs of AppDatabase, one name each. View models and services get it from the DI component
 * (core.SingletonCImpl.pdfFileRepository()).
 */
public final class PdfFileRepository {
    public final PdfFileDao pdfFileDao;
    public final PdfDao detailDao;
    public final ImageLocalDao dao;
    public final SettingsConverter settingsDao;

    public PdfFileRepository(PdfFileDao pdfFileDao, PdfDao detailDao, ImageLocalDao dao, SettingsConverter settingsDao) {
        this.pdfFileDao = pdfFileDao;
        this.detailDao = detailDao;
        this.dao = dao;
        this.settingsDao = settingsDao;
    }
}
