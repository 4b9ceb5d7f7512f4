/*
 * Runs one of three deletions on the image table, chosen by kind, synchronously on whatever thread
 * runs the Action. Kinds 1 and 2 share one loop: they load every row keyed by media id, test each
 * file, and delete a failing row by its uri. Each deletion goes through execute, which wraps it in
 * its own transaction.
 */
package jobs;

import java.io.File;
import java.util.Map;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.ImageQueryTask;

import io.reactivex.rxjava3.functions.Action;

import model.ImageLocal;

import repository.PdfFileRepository;

/**
 * The repository's clean-ups of the gallery index: 0 empties it, 1 drops the images whose files are gone, 2 drops
 * those the app can no longer read (media access narrowed).
 */
public final class GalleryCleanupAction implements Action {
    public final PdfFileRepository repository;
    public final int kind;

    public GalleryCleanupAction(PdfFileRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ImageLocalDao dao = repository.dao;
        switch (kind) {
            case 0:
                execute(dao, dao.deleteAllImagesStatement, null);
                return;
            default:
                // The result is keyed by mediaStoreId. Rows sharing an id therefore appear once in
                // the map, and only that one row is checked.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select mediaStoreId AS keys, * from ImageLocal order by lastUpdatedAt DESC", 0);
                Map<Long, ImageLocal> images = (Map<Long, ImageLocal>) new ImageQueryTask(dao, query, 3).call();
                for (ImageLocal image : images.values()) {
                    File file = new File(image.path);
                    // Kind 1 drops only missing files. Any other kind drops unreadable ones, which
                    // includes missing files, since canRead is false for them.
                    if (kind == 1 ? !file.exists() : !file.canRead()) {
                        // Each row is deleted in its own transaction. A failure partway through
                        // keeps the rows already removed.
                        execute(dao, dao.deleteImageByUriStatement, image.uriString);
                    }
                }
        }
    }

    private static void execute(ImageLocalDao dao, SharedSQLiteStatement deleteStatement, String uriString) {
        // Room's check runs before the shared statement is acquired.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // The delete-all statement has no parameter and is given a null uri. The delete-by-uri
        // statement binds its uri at index 1.
        if (uriString != null) {
            statement.bindString(1, uriString);
        }
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The transaction is marked successful only if the delete returns normally.
                // Otherwise endTransaction rolls it back.
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // The statement goes back to the shared statement even when the delete throws, so a
            // later acquire can reuse it.
            deleteStatement.release(statement);
        }
    }
}
