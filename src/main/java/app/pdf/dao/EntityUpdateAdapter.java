/*
 * Builds Room UPDATE statements for four tables, one table per instance, chosen by kind. Room's
 * update adapter calls createQuery for the SQL, then bind to fill it from one entity, then runs
 * the statement. The entity passed in must be the class that this kind casts to. Each SET list
 * includes the primary key, and the same key is bound again for the WHERE placeholder, so rows are
 * matched by their current key. Only the settings case reads dao, using PdfSettingDao's static
 * converters to turn enum-like fields into text.
 */
package app.pdf.dao;

import model.PdfFileEntity;
import entity.PdfFileDetailEntity;
import model.ImageLocal;
import model.PdfSettings;

import androidx.room.EntityDeletionOrUpdateAdapter;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

// kind selects the table: 0 ImageLocal, 1 PDFFileDetail, 2 PDFFile, any other value PDFSetting
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Fixed at construction and read by every createQuery and bind call, so the SQL and its
     * binding always come from the same case.
     */
    public final int kind;

    /**
     * Every case stores daoImpl the same way. The database goes to the Room base class, which
     * compiles and runs the statement.
     */
    public EntityUpdateAdapter(Object daoImpl, AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
        switch (kind) {
            case 0: {
                dao = daoImpl;
                break;
            }
            case 1: {
                dao = daoImpl;
                break;
            }
            case 2: {
                dao = daoImpl;
                break;
            }
            default:
                dao = daoImpl;
        }
    }

    /**
     * Only the default case reads this field, casting it to PdfSettingDao. For the other kinds any
     * object works.
     */
    public final Object dao;

    @Override
    public final String createQuery() {

        switch (kind) {
            case 0: {
                return "UPDATE `ImageLocal` SET `mediaStoreId` = ?,`lastUpdatedAt` = ?,`createDate` = ?,`path` = ?,`width` = ?,`height` = ?,`fileSize` = ?,`album` = ?,`uriString` = ?,`orientation` = ? WHERE `mediaStoreId` = ?";
            }
            case 1: {
                return "UPDATE `PDFFileDetail` SET `id` = ?,`pdfFileID` = ?,`imagePath` = ? WHERE `id` = ?";
            }
            case 2: {
                return "UPDATE `PDFFile` SET `id` = ?,`name` = ?,`password` = ?,`coverPath` = ?,`path` = ?,`lastUpdatedDate` = ?,`numberPage` = ?,`size` = ? WHERE `id` = ?";
            }
            default:
                return "UPDATE `PDFSetting` SET `pdfID` = ?,`fileName` = ?,`filePassword` = ?,`isSettingPassword` = ?,`isSetBorderPage` = ?,`isShowPageNumber` = ?,`isApplyGrayscale` = ?,`isSettingMargin` = ?,`orientation` = ?,`pageSize` = ?,`quality` = ?,`pageNumberPosition` = ? WHERE `pdfID` = ?";

        }

    }


    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {

        switch (kind) {
            case 0: {
                final ImageLocal entityTmp = (ImageLocal) entity;
                statement.bindLong(1, entityTmp.mediaStoreId);
                statement.bindLong(2, entityTmp.lastUpdatedAt);
                statement.bindLong(3, entityTmp.createDate);
                // Nullable strings go through bindNull, because Android's bindString does not
                // accept null.
                if (entityTmp.path == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entityTmp.path);
                }
                statement.bindLong(5, entityTmp.width);
                statement.bindLong(6, entityTmp.height);
                statement.bindLong(7, entityTmp.fileSize);
                if (entityTmp.album == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entityTmp.album);
                }
                if (entityTmp.uriString == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entityTmp.uriString);
                }
                statement.bindLong(10, entityTmp.orientation);
                // The WHERE placeholder gets the same mediaStoreId as index 1, so the key column
                // is set to its own value.
                statement.bindLong(11, entityTmp.mediaStoreId);
                return;
            }
            case 1: {
                final PdfFileDetailEntity entityTmp = (PdfFileDetailEntity) entity;
                statement.bindLong(1, entityTmp.id);
                statement.bindLong(2, entityTmp.pdfFileId);
                if (entityTmp.imagePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entityTmp.imagePath);
                }

                statement.bindLong(4, entityTmp.id);
                return;
            }
            case 2: {
                final PdfFileEntity entityTmp = (PdfFileEntity) entity;
                statement.bindLong(1, entityTmp.id);
                if (entityTmp.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entityTmp.name);
                }
                if (entityTmp.password == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entityTmp.password);
                }
                if (entityTmp.coverPath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entityTmp.coverPath);
                }
                if (entityTmp.path == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entityTmp.path);
                }
                statement.bindLong(6, entityTmp.lastUpdatedDate);
                statement.bindLong(7, entityTmp.numberPage);
                // size is bound as a REAL value, unlike the other numeric columns, which are bound
                // as integers.
                statement.bindDouble(8, entityTmp.size);
                statement.bindLong(9, entityTmp.id);
                return;
            }
            default: {
                final PdfSettings entityTmp = (PdfSettings) entity;
                statement.bindLong(1, entityTmp.pdfID);
                if (entityTmp.fileName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entityTmp.fileName);
                }

                if (entityTmp.filePassword == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entityTmp.filePassword);
                }

                final int _tmp;
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false. For example, isSettingPassword true binds index 4 to 1.
                _tmp = entityTmp.isSettingPassword ? 1 : 0;
                statement.bindLong(4, _tmp);

                final int _tmp_1;
                _tmp_1 = entityTmp.isSetBorderPage ? 1 : 0;
                statement.bindLong(5, _tmp_1);

                final int _tmp_2;
                _tmp_2 = entityTmp.isShowPageNumber ? 1 : 0;
                statement.bindLong(6, _tmp_2);

                final int _tmp_3;
                _tmp_3 = entityTmp.isApplyGrayscale ? 1 : 0;
                statement.bindLong(7, _tmp_3);

                final int _tmp_4;
                _tmp_4 = entityTmp.isSettingMargin ? 1 : 0;
                statement.bindLong(8, _tmp_4);

                final String _tmp_5;

                // A null enum-like field is written as NULL without calling a converter. A
                // non-null field is passed to a PdfSettingDao static converter along with the dao,
                // and the resulting string is bound.
                if (entityTmp.orientation == null) {
                    statement.bindNull(9);
                } else {
                    _tmp_5 = PdfSettingDao.orientationToString((PdfSettingDao) dao, entityTmp.orientation);
                    statement.bindString(9, _tmp_5);
                }

                final String _tmp_6;
                if (entityTmp.pageSize == null) {

                    statement.bindNull(10);
                } else {

                    _tmp_6 = PdfSettingDao.pageSizeToString((PdfSettingDao) dao, entityTmp.pageSize);
                    statement.bindString(10, _tmp_6);
                }

                final String _tmp_7;
                if (entityTmp.quality == null) {

                    statement.bindNull(11);
                } else {

                    _tmp_7 = PdfSettingDao.quantityToString((PdfSettingDao) dao, entityTmp.quality);
                    statement.bindString(11, _tmp_7);
                }

                final String _tmp_8;
                if (entityTmp.pageNumberPosition == null) {

                    statement.bindNull(12);
                } else {

                    _tmp_8 = PdfSettingDao.pageNumberPositionToString((PdfSettingDao) dao, entityTmp.pageNumberPosition);
                    statement.bindString(12, _tmp_8);
                }

                // The WHERE pdfID uses the same value that was bound at index 1.
                statement.bindLong(13, entityTmp.pdfID);
                return;
            }

        }
    }
}
