/*
 * Reads the newest lastUpdatedAt value from the ImageLocal table and upserts lists of images
 * through Room. The constructor binds two delete statements and one upsertion adapter to the same
 * database, and both methods refuse to run on the main thread.
 */
package app.pdf.dao;

import adapter.InsertAdapter;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

import androidx.room.EntityUpsertionAdapter;

public final class ImageLocalDao {
    public final RoomDatabase database;
    public final ImageLocalDeleteStatement deleteImageByUriStatement;
    public final ImageLocalDeleteStatement deleteAllImagesStatement;
    public final EntityUpsertionAdapter imageUpsertAdapter;


    public ImageLocalDao(AppDatabase database) {

        this.database = database;
        deleteImageByUriStatement = new ImageLocalDeleteStatement(database, 0);
        deleteAllImagesStatement = new ImageLocalDeleteStatement(database, 1);
        // Room's upsertion adapter tries the insert first and falls back to the update adapter
        // when the insert hits a unique-key conflict.
        imageUpsertAdapter = new EntityUpsertionAdapter(new InsertAdapter(this, database, 7), new EntityUpdateAdapter(this, database, 0));
    }


    public final Long getLastUpdatedAt() {


        // On an empty table, Max yields one row holding NULL, so the method returns null.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select Max(lastUpdatedAt) from ImageLocal", 0);

        database.assertNotMainThread();
        Long _result = null;
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _sql, false, null);

        try {
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {

                    _tmp = null;
                } else {

                    _tmp = _cursor.getLong(0);
                }

                _result = _tmp;
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }

    }

    public final void upsertImages(ArrayList images) {
        database.assertNotMainThread();
        // If upsert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // whole list.
        database.beginTransaction();
        try {
            imageUpsertAdapter.upsert(images);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


}
