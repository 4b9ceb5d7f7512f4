/*
 * Rx Action whose kind picks one of three jobs for target, which is cast without checks and so
 * must match kind. Kind 0 forwards to a CompletionCallback. Kind 1 reads every stored PDF row
 * through the service's PdfFileDaoImpl; for each row whose file is gone, it deletes that row and
 * the detail rows keyed by its id. Any other kind prunes a CreatePDFFileViewModel's selected
 * images whose files are gone and deletes their ImageLocal rows by path. The database calls block
 * the calling thread.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.PdfFileDao;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfDao;

import model.PdfFileEntity;
import model.ImageLocal;

import app.ads.SingleEventLiveData;

import io.reactivex.rxjava3.functions.Action;

import repository.PdfFileRepository;

import pdf.converter.imagetopdf.jpgtopdf.service.PDFSynchronizationService;

public final class DeleteTask implements Action {
    public final int kind;
    /**
     * Cast according to kind: CompletionCallback for 0, PDFSynchronizationService for 1, and
     * CreatePDFFileViewModel for anything else.
     */
    public final Object target;

    public DeleteTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CompletionCallback) this.target).onComplete();
                return;
            case 1: {
                // Removes the stored PDF records whose files no longer exist on disk.
                PDFSynchronizationService service = (PDFSynchronizationService) this.target;
                PdfFileDaoImpl pdfFileDao = (PdfFileDaoImpl) (PdfFileDao) service.repository.pdfFileDao;
                pdfFileDao.getClass();
                // The query reads the whole pdffile table and takes no bind arguments, hence the
                // count of 0.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from pdffile", 0);
                RoomDatabase database = pdfFileDao.database;
                // This is Room's check that the thread is not inside a suspending transaction, and
                // it is repeated before each statement below.
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<PdfFileEntity> arrayList;
                try {
                    // Column indexes are resolved once by name, so the loop does not depend on the
                    // table's column order. A missing column throws here.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int coverPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int lastUpdatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int numberPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    // The cursor count is used only to size the list up front.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Text columns are checked with isNull so that SQL NULL becomes a Java
                        // null. Numeric columns are read directly.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        long lastUpdatedDate = cursor.getLong(lastUpdatedDateIndex);
                        int numberPage = cursor.getInt(numberPageIndex);
                        double size = cursor.getDouble(sizeIndex);
                        // The arguments pass path before coverPath, the reverse of the read order
                        // above; keep this order in step with the PdfFileEntity constructor.
                        arrayList.add(new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size));
                    }
                } finally {
                    // The cursor is closed and the query released even if reading throws. release
                    // returns the query object to Room's pool for reuse.
                    cursor.close();
                    query.release();
                }
                if (!arrayList.isEmpty()) {
                    for (PdfFileEntity pdfFile : arrayList) {
                        // A null path throws from the File constructor, so each row is expected to
                        // have a path. Example: with rows 3 and 7 where only file 7 is missing,
                        // pdffile row 7 is deleted, then the detail rows bound to 7.
                        if (!new File(pdfFile.path).exists()) {
                            PdfFileDaoImpl pdfFileDao2 = (PdfFileDaoImpl) (PdfFileDao) service.repository.pdfFileDao;
                            RoomDatabase database2 = pdfFileDao2.database;
                            database2.assertNotSuspendingTransaction();
                            androidx.room.SharedSQLiteStatement deleteStatement = pdfFileDao2.deleteStatement;
                            // The shared delete statement is acquired, bound to the row id, and
                            // released in finally so that Room can reuse it.
                            SupportSQLiteStatement statement = deleteStatement.acquire();
                            long fileId = pdfFile.id;
                            statement.bindLong(1, fileId);
                            try {
                                // setTransactionSuccessful before endTransaction commits the
                                // delete. If executeUpdateDelete throws, endTransaction rolls it
                                // back.
                                database2.beginTransaction();
                                try {
                                    statement.executeUpdateDelete();
                                    database2.setTransactionSuccessful();
                                } finally {
                                    database2.endTransaction();
                                }
                            } finally {
                                deleteStatement.release(statement);
                            }
                            // The detail rows are deleted in a separate transaction, so if this
                            // step fails, the pdffile row already deleted stays deleted.
                            PdfDao relatedDao = (PdfDao) service.repository.detailDao;
                            RoomDatabase database3 = relatedDao.database;
                            database3.assertNotSuspendingTransaction();
                            androidx.room.SharedSQLiteStatement deleteStatement2 = relatedDao.deleteByPdfIdStatement;
                            SupportSQLiteStatement statement2 = deleteStatement2.acquire();
                            statement2.bindLong(1, fileId);
                            try {
                                database3.beginTransaction();
                                try {
                                    statement2.executeUpdateDelete();
                                    database3.setTransactionSuccessful();
                                } finally {
                                    database3.endTransaction();
                                }
                            } finally {
                                deleteStatement2.release(statement2);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Drops selected images whose files are gone and deletes their stored rows.
                CreatePDFFileViewModel createPDFFileViewModel = (CreatePDFFileViewModel) this.target;
                // Nothing is pruned or posted while selectionData holds null.
                if (createPDFFileViewModel.selectionData.getValue() != null) {
                    SingleEventLiveData singleEventLiveData = createPDFFileViewModel.selectedFiles;
                    List list = (List) singleEventLiveData.getValue();
                    if (list != null) {
                        // Walking from the end lets list.remove(i) drop an entry without shifting
                        // the ones not yet visited. Example: in [a, b, c] with b's file missing, c
                        // is kept, b is removed and a is kept, leaving [a, c].
                        for (int i = list.size() - 1; i >= 0; i--) {
                            ImageLocal image = (ImageLocal) list.get(i);
                            // A null element throws here, before any file check is made.
                            image.getClass();
                            if (!new File(image.path).exists()) {
                                PdfFileRepository fileRepository = createPDFFileViewModel.fileRepository;
                                ((ImageLocalDao) fileRepository.dao).database.assertNotSuspendingTransaction();
                                // The resulting statement is "delete from ImageLocal where path in
                                // (?)" with one placeholder, and it is compiled anew for each
                                // missing image.
                                StringBuilder sb = new StringBuilder("delete from ImageLocal where path in (");
                                StringUtil.appendPlaceholders(sb, 1);
                                sb.append(")");
                                SupportSQLiteStatement statement = ((ImageLocalDao) fileRepository.dao).database.compileStatement(sb.toString());
                                String str = image.path;
                                if (str == null) {
                                    statement.bindNull(1);
                                } else {
                                    statement.bindString(1, str);
                                }
                                ((ImageLocalDao) fileRepository.dao).database.beginTransaction();
                                // The row delete commits only if executeUpdateDelete returns
                                // normally; otherwise endTransaction rolls it back.
                                try {
                                    statement.executeUpdateDelete();
                                    ((ImageLocalDao) fileRepository.dao).database.setTransactionSuccessful();
                                } finally {
                                    ((ImageLocalDao) fileRepository.dao).database.endTransaction();
                                }
                                // The entry leaves the list only after its row delete has
                                // committed. If the delete throws, the loop stops and nothing is
                                // posted.
                                list.remove(i);
                            }
                        }
                    }
                    // The same list object, now pruned, is posted back. When selectedFiles held
                    // null, null is posted.
                    singleEventLiveData.postValue(list);
                }
                return;
            }
        }
    }
}
