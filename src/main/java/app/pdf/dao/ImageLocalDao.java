package app.pdf.dao;

import adapter.InsertAdapter;

import android.database.Cursor;

import java.util.ArrayList;

import persistence.RoomDb;
import persistence.RoomQuery;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

import upsert.Dispatcher;

public final class ImageLocalDao {
    public final RoomDb database;
    public final ImageLocalDeleteStatement deleteImageByUriStatement;
    public final ImageLocalDeleteStatement deleteAllImagesStatement;
    public final Dispatcher imageUpsertAdapter;


    public ImageLocalDao(AppDatabase database) {

        this.database = database;
        deleteImageByUriStatement = new ImageLocalDeleteStatement(database, 0);
        deleteAllImagesStatement = new ImageLocalDeleteStatement(database, 1);
        imageUpsertAdapter = new Dispatcher(new InsertAdapter(this, database, 7), new EntityUpdateAdapter(this, database, 0));
    }


    public final Long getLastUpdatedAt() {


        final RoomQuery _sql = RoomQuery.acquire(0, "select Max(lastUpdatedAt) from ImageLocal");

        database.assertNotMainThread();
        Long _result = null;
        final Cursor _cursor = util.DbUtil.query(database, _sql);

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
        database.beginTransaction();
        try {
            imageUpsertAdapter.upsert(images);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


}
