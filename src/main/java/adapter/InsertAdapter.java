/*
 * Builds the INSERT statement Room runs for one of four tables and binds one entity to it, with
 * both methods switching on the same kind code so that the SQL's placeholders and the bind order
 * match. Room takes the SQL from createQuery and then calls bind for each entity. bind casts the
 * entity to the class for that kind, so an entity of another class throws ClassCastException. Only
 * the settings branch reads dao, which it uses to turn its enum fields into text.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pdf.dao.PdfSettingDao;

import entity.PdfFileDetailEntity;

import model.PdfFileEntity;
import model.ImageLocal;
import model.PdfSettings;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

// the insert half of each DAO's upsert; kind selects the table: 7 ImageLocal, 8 PDFFileDetail, 9 PDFFile, any other value PDFSetting
public final class InsertAdapter extends EntityInsertionAdapter {

    /**
     * Set once in the constructor, so createQuery and bind always take the same branch for one
     * adapter.
     */
    public final int kind;
    /**
     * Read only in the default branch, where it is cast to PdfSettingDao, so a settings adapter
     * must be given that DAO.
     */
    public final Object dao;

    public InsertAdapter(Object dao, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 7:
                return "INSERT INTO `ImageLocal` (`mediaStoreId`,`lastUpdatedAt`,`createDate`,`path`,`width`,`height`,`fileSize`,`album`,`uriString`,`orientation`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 8:
                // nullif(?, 0) turns a bound id of 0 into NULL; for example, a detail with id 0 is
                // inserted with a NULL id, while one with id 5 keeps 5.
                return "INSERT INTO `PDFFileDetail` (`id`,`pdfFileID`,`imagePath`) VALUES (nullif(?, 0),?,?)";
            case 9:
                // PDFFile's id uses the same nullif rule, whereas the ImageLocal and PDFSetting
                // keys are inserted exactly as bound.
                return "INSERT INTO `PDFFile` (`id`,`name`,`password`,`coverPath`,`path`,`lastUpdatedDate`,`numberPage`,`size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `PDFSetting` (`pdfID`,`fileName`,`filePassword`,`isSettingPassword`,`isSetBorderPage`,`isShowPageNumber`,`isApplyGrayscale`,`isSettingMargin`,`orientation`,`pageSize`,`quality`,`pageNumberPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 7: {
                // Bind positions 1 to 10 follow the column order in createQuery's text, so adding
                // or moving a column means changing both places.
                ImageLocal item = (ImageLocal) entity;
                statement.bindLong(1, item.mediaStoreId);
                statement.bindLong(2, item.lastUpdatedAt);
                statement.bindLong(3, item.createDate);
                bindString(statement, 4, item.path);
                statement.bindLong(5, item.width);
                statement.bindLong(6, item.height);
                statement.bindLong(7, item.fileSize);
                bindString(statement, 8, item.album);
                bindString(statement, 9, item.uriString);
                statement.bindLong(10, item.orientation);
                return;
            }
            case 8: {
                PdfFileDetailEntity detail = (PdfFileDetailEntity) entity;
                statement.bindLong(1, detail.id);
                statement.bindLong(2, detail.pdfFileId);
                bindString(statement, 3, detail.imagePath);
                return;
            }
            case 9: {
                PdfFileEntity file = (PdfFileEntity) entity;
                statement.bindLong(1, file.id);
                bindString(statement, 2, file.name);
                bindString(statement, 3, file.password);
                bindString(statement, 4, file.coverPath);
                bindString(statement, 5, file.path);
                statement.bindLong(6, file.lastUpdatedDate);
                statement.bindLong(7, file.numberPage);
                // size is the only value bound as a double; every other numeric field goes through
                // bindLong.
                statement.bindDouble(8, file.size);
                return;
            }
            default: {
                PdfSettings settings = (PdfSettings) entity;
                PdfSettingDao converter = (PdfSettingDao) dao;
                statement.bindLong(1, settings.pdfID);
                bindString(statement, 2, settings.fileName);
                bindString(statement, 3, settings.filePassword);
                // Booleans are stored as 1 for true and 0 for false.
                statement.bindLong(4, settings.isSettingPassword ? 1 : 0);
                statement.bindLong(5, settings.isSetBorderPage ? 1 : 0);
                statement.bindLong(6, settings.isShowPageNumber ? 1 : 0);
                statement.bindLong(7, settings.isApplyGrayscale ? 1 : 0);
                statement.bindLong(8, settings.isSettingMargin ? 1 : 0);
                // A null enum field is stored as NULL without calling the converter; the
                // converters are static but are passed the DAO instance.
                bindString(statement, 9, settings.orientation == null ? null : PdfSettingDao.orientationToString(converter, settings.orientation));
                bindString(statement, 10, settings.pageSize == null ? null : PdfSettingDao.pageSizeToString(converter, settings.pageSize));
                bindString(statement, 11, settings.quality == null ? null : PdfSettingDao.quantityToString(converter, settings.quality));
                bindString(statement, 12, settings.pageNumberPosition == null ? null : PdfSettingDao.pageNumberPositionToString(converter, settings.pageNumberPosition));
                return;
            }
        }
    }

    /**
     * Sends null values to bindNull, so nullable text columns receive SQL NULL instead of a
     * string.
     */
    public static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
