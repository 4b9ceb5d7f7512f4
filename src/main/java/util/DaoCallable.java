/*
 * Runs one DAO upsert inside a database transaction and returns its result, so it can be handed to
 * anything that takes a Callable. The constructor only stores the kind, the DAO and the value.
 * call() chooses a branch by kind, casts dao and value to what that branch needs, and wraps the
 * upsert in begin, mark-successful and end on that DAO's database. Only kind 3 returns a value,
 * the new row's id; the other kinds return null.
 */
package util;

import java.util.List;
import java.util.concurrent.Callable;

import app.pdf.dao.PdfDao;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfSettingDao;

// the DAOs' upserts, each in a transaction: 1 the images of a PDF (PdfDao), 3 a PDF, returning its id
// (PdfFileDaoImpl), any other kind a PDF's settings (PdfSettingDao)
public final class DaoCallable implements Callable {
    public final int kind;
    public final Object dao;
    public final Object value;

    public DaoCallable(int kind, Object dao, Object value) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object call() {
        // In each branch the transaction is marked successful only after the upsert returns. If
        // the upsert throws, the finally block still ends the transaction, but without that mark.
        switch (kind) {
            case 1: {
                PdfDao pdfDao = (PdfDao) dao;
                pdfDao.database.beginTransaction();
                try {
                    // Here value must be a List; any other type throws ClassCastException inside
                    // the open transaction.
                    pdfDao.upsertAdapter.upsert((List) value);
                    pdfDao.database.setTransactionSuccessful();
                    return null;
                } finally {
                    pdfDao.database.endTransaction();
                }
            }
            case 3: {
                PdfFileDaoImpl pdfFileDao = (PdfFileDaoImpl) dao;
                pdfFileDao.database.beginTransaction();
                try {
                    Long id = pdfFileDao.upsertAdapter.upsertAndReturnId(value);
                    pdfFileDao.database.setTransactionSuccessful();
                    return id;
                } finally {
                    pdfFileDao.database.endTransaction();
                }
            }
            // Every kind other than 1 and 3 lands here and treats dao as a PdfSettingDao. A DAO of
            // another type therefore fails its cast before any transaction begins.
            default: {
                PdfSettingDao settingsDao = (PdfSettingDao) dao;
                settingsDao.database.beginTransaction();
                try {
                    settingsDao.upsertAdapter.upsert(value);
                    settingsDao.database.setTransactionSuccessful();
                    return null;
                } finally {
                    settingsDao.database.endTransaction();
                }
            }
        }
    }
}
