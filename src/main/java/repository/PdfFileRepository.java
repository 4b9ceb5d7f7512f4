package repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.PdfDao;
import app.pdf.dao.PdfFileDao;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfFilePasswordCallable;
import app.pdf.dao.PdfFileQueryCallable;
import app.pdf.dao.PdfSettingPasswordCallable;
import app.pdf.dao.PdfSettingDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import model.PdfFileEntity;
import model.PdfSettings;

/**
 * The app's data: the DAOs of AppDatabase, one name each. View models and services get it from the DI component
 * (core.SingletonCImpl.pdfFileRepository()).
 */
public final class PdfFileRepository {
    public final PdfFileDao pdfFileDao;
    public final PdfDao detailDao;
    public final ImageLocalDao dao;
    public final PdfSettingDao settingsDao;

    public PdfFileRepository(PdfFileDao pdfFileDao, PdfDao detailDao, ImageLocalDao dao, PdfSettingDao settingsDao) {
        this.pdfFileDao = pdfFileDao;
        this.detailDao = detailDao;
        this.dao = dao;
        this.settingsDao = settingsDao;
    }

    /** The PDF record of id (EmptyResultSetException when there is none). */
    public Single getFileById(long id) {
        // The one ? is bound on the next line; the acquired query holds exactly one argument slot.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from pdffile where id = ?", 1);
        query.bindLong(1, id);
        return RxRoom.createSingle(new PdfFileQueryCallable((PdfFileDaoImpl) pdfFileDao, query, 7));
    }

    /** Takes the password off the PDF of id: its file is written again without encryption, then its records. */
    public Completable clearPassword(long id) {
        // Nothing runs until subscribed. The steps then run in order on the subscribing thread,
        // and a throw stops the rest, so a failed rewrite leaves the records still showing the
        // password.
        return Completable.fromAction(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from pdffile where id = ?", 1);
            query.bindLong(1, id);
            PdfFileEntity file = (PdfFileEntity) new PdfFileQueryCallable((PdfFileDaoImpl) pdfFileDao, query, 7).call();
            // The file is opened with the password it has now and written with fresh settings.
            app.pdfexport.PdfFileOpener.rewrite(file.path, file.password, new PdfSettings());
            // The record's password becomes empty, stamped with the current time.
            new PdfFilePasswordCallable((PdfFileDaoImpl) pdfFileDao, "", System.currentTimeMillis(), id).call();
            new PdfSettingPasswordCallable(settingsDao, "", false, id).call();
        });
    }
}
