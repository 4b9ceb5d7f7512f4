package app.pdf.dao;

import android.database.Cursor;

import db.DbUtil;

import exception.EmptyResultSetException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.PdfFileEntity;

import room.RoomDb;
import room.RoomQuery;

public final class PdfFileQueryCallable implements Callable  {
    public final RoomQuery statement;
    public final PdfFileDaoImpl database;

    public PdfFileQueryCallable(PdfFileDaoImpl pdfFileDaoImpl, RoomQuery roomQuery, int kind) {
        this.kind = kind;
        this.database = pdfFileDaoImpl;
        this.statement = roomQuery;
    }
    public final int kind;
    @Override
    public final Object call() {
        switch (kind) {
            case 0 :
                return queryAll();
            case 1 :
                return queryAll();
            case 2 :
                return queryAll();
            case 3 :
                return queryAll();
            case 4 :
                return queryAll();
            case 5 :
                return queryAll();
            case 6 :
                return queryFirst();
            default :
                return queryFirst();
        }
    }

    public final ArrayList queryAll() {
        switch (kind) {
            case 0 : {
                RoomQuery query = this.statement ;
                RoomDb roomDb = this.database.database;
                Cursor cursor = DbUtil.query(roomDb, query);
                try {
                    int columnIndex = com.bumptech.glide.d_2.o(cursor, "id");
                    int columnIndex2 = com.bumptech.glide.d_2.o(cursor, "name");
                    int columnIndex3 = com.bumptech.glide.d_2.o(cursor, "password");
                    int columnIndex4 = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int columnIndex5 = com.bumptech.glide.d_2.o(cursor, "path");
                    int columnIndex6 = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int columnIndex7 = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int columnIndex8 = com.bumptech.glide.d_2.o(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndex);
                        String name = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String password = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String coverPath = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String path = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        long lastUpdatedDate = cursor.getLong(columnIndex6);
                        int numberPage = cursor.getInt(columnIndex7);
                        double size = cursor.getDouble(columnIndex8);
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 1 : {
                RoomQuery query = this.statement ;
                RoomDb roomDb = this.database.database;
                Cursor cursor = DbUtil.query(roomDb, query);
                try {
                    int columnIndex9 = com.bumptech.glide.d_2.o(cursor, "id");
                    int columnIndex10 = com.bumptech.glide.d_2.o(cursor, "name");
                    int columnIndex11 = com.bumptech.glide.d_2.o(cursor, "password");
                    int columnIndex12 = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int columnIndex13 = com.bumptech.glide.d_2.o(cursor, "path");
                    int columnIndex14 = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int columnIndex15 = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int columnIndex16 = com.bumptech.glide.d_2.o(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndex9);
                        String name = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                        String password = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                        String coverPath = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                        String path = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                        long lastUpdatedDate = cursor.getLong(columnIndex14);
                        int numberPage = cursor.getInt(columnIndex15);
                        double size = cursor.getDouble(columnIndex16);
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 2 : {
                RoomQuery query = this.statement ;
                RoomDb roomDb = this.database.database;
                Cursor cursor = DbUtil.query(roomDb, query);
                try {
                    int columnIndex17 = com.bumptech.glide.d_2.o(cursor, "id");
                    int columnIndex18 = com.bumptech.glide.d_2.o(cursor, "name");
                    int columnIndex19 = com.bumptech.glide.d_2.o(cursor, "password");
                    int columnIndex20 = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int columnIndex21 = com.bumptech.glide.d_2.o(cursor, "path");
                    int columnIndex22 = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int columnIndex23 = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int columnIndex24 = com.bumptech.glide.d_2.o(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndex17);
                        String name = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                        String password = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                        String coverPath = cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20);
                        String path = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                        long lastUpdatedDate = cursor.getLong(columnIndex22);
                        int numberPage = cursor.getInt(columnIndex23);
                        double size = cursor.getDouble(columnIndex24);
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 3 : {
                RoomQuery query = this.statement ;
                RoomDb roomDb = this.database.database;
                Cursor cursor = DbUtil.query(roomDb, query);
                try {
                    int columnIndex25 = com.bumptech.glide.d_2.o(cursor, "id");
                    int columnIndex26 = com.bumptech.glide.d_2.o(cursor, "name");
                    int columnIndex27 = com.bumptech.glide.d_2.o(cursor, "password");
                    int columnIndex28 = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int columnIndex29 = com.bumptech.glide.d_2.o(cursor, "path");
                    int columnIndex30 = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int columnIndex31 = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int columnIndex32 = com.bumptech.glide.d_2.o(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndex25);
                        String name = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                        String password = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                        String coverPath = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                        String path = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                        long lastUpdatedDate = cursor.getLong(columnIndex30);
                        int numberPage = cursor.getInt(columnIndex31);
                        double size = cursor.getDouble(columnIndex32);
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 4 : {
                RoomQuery query = this.statement ;
                RoomDb roomDb = this.database.database;
                Cursor cursor = DbUtil.query(roomDb, query);
                try {
                    int columnIndex33 = com.bumptech.glide.d_2.o(cursor, "id");
                    int columnIndex34 = com.bumptech.glide.d_2.o(cursor, "name");
                    int columnIndex35 = com.bumptech.glide.d_2.o(cursor, "password");
                    int columnIndex36 = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int columnIndex37 = com.bumptech.glide.d_2.o(cursor, "path");
                    int columnIndex38 = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int columnIndex39 = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int columnIndex40 = com.bumptech.glide.d_2.o(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndex33);
                        String name = cursor.isNull(columnIndex34) ? null : cursor.getString(columnIndex34);
                        String password = cursor.isNull(columnIndex35) ? null : cursor.getString(columnIndex35);
                        String coverPath = cursor.isNull(columnIndex36) ? null : cursor.getString(columnIndex36);
                        String path = cursor.isNull(columnIndex37) ? null : cursor.getString(columnIndex37);
                        long lastUpdatedDate = cursor.getLong(columnIndex38);
                        int numberPage = cursor.getInt(columnIndex39);
                        double size = cursor.getDouble(columnIndex40);
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default : {
                RoomQuery query = this.statement ;
                RoomDb roomDb = this.database.database;
                Cursor cursor = DbUtil.query(roomDb, query);
                try {
                    int columnIndex41 = com.bumptech.glide.d_2.o(cursor, "id");
                    int columnIndex42 = com.bumptech.glide.d_2.o(cursor, "name");
                    int columnIndex43 = com.bumptech.glide.d_2.o(cursor, "password");
                    int columnIndex44 = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int columnIndex45 = com.bumptech.glide.d_2.o(cursor, "path");
                    int columnIndex46 = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int columnIndex47 = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int columnIndex48 = com.bumptech.glide.d_2.o(cursor, "size");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndex41);
                        String name = cursor.isNull(columnIndex42) ? null : cursor.getString(columnIndex42);
                        String password = cursor.isNull(columnIndex43) ? null : cursor.getString(columnIndex43);
                        String coverPath = cursor.isNull(columnIndex44) ? null : cursor.getString(columnIndex44);
                        String path = cursor.isNull(columnIndex45) ? null : cursor.getString(columnIndex45);
                        long lastUpdatedDate = cursor.getLong(columnIndex46);
                        int numberPage = cursor.getInt(columnIndex47);
                        double size = cursor.getDouble(columnIndex48);
                        PdfFileEntity pdfFileEntity = new PdfFileEntity(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // Kind 6 yields null when no row matches; the other kinds throw instead.
    public final PdfFileEntity queryFirst() {
        switch (this.kind) {
            case 6 : {
                RoomQuery query = this.statement ;
                RoomDb roomDb = this.database.database;
                Cursor cursor = DbUtil.query(roomDb, query);
                try {
                    int columnIndex = com.bumptech.glide.d_2.o(cursor, "id");
                    int columnIndex2 = com.bumptech.glide.d_2.o(cursor, "name");
                    int columnIndex3 = com.bumptech.glide.d_2.o(cursor, "password");
                    int columnIndex4 = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int columnIndex5 = com.bumptech.glide.d_2.o(cursor, "path");
                    int columnIndex6 = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int columnIndex7 = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int columnIndex8 = com.bumptech.glide.d_2.o(cursor, "size");
                    PdfFileEntity pdfFileEntity = cursor.moveToFirst() ?
                            new PdfFileEntity(cursor.getLong(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.getLong(columnIndex6), cursor.getInt(columnIndex7), cursor.getDouble(columnIndex8))
                            : null;
                    return pdfFileEntity;
                } finally {
                    cursor.close();
                }
            }
            default : {
                RoomQuery query = this.statement ;
                RoomDb roomDb = this.database.database;
                Cursor cursor = DbUtil.query(roomDb, query);
                try {
                    int columnIndex = com.bumptech.glide.d_2.o(cursor, "id");
                    int columnIndex2 = com.bumptech.glide.d_2.o(cursor, "name");
                    int columnIndex3 = com.bumptech.glide.d_2.o(cursor, "password");
                    int columnIndex4 = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int columnIndex5 = com.bumptech.glide.d_2.o(cursor, "path");
                    int columnIndex6 = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int columnIndex7 = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int columnIndex8 = com.bumptech.glide.d_2.o(cursor, "size");
                    PdfFileEntity pdfFileEntity = cursor.moveToFirst() ?
                            new PdfFileEntity(cursor.getLong(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.getLong(columnIndex6), cursor.getInt(columnIndex7), cursor.getDouble(columnIndex8))
                            : null;
                    if (pdfFileEntity != null) {
                        return pdfFileEntity;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0 :
                this.statement.release();
                break;
            case 1 :
                this.statement.release();
                break;
            case 2 :
                this.statement.release();
                break;
            case 3 :
                this.statement.release();
                break;
            case 4 :
                this.statement.release();
                break;
            case 5 :
                this.statement.release();
                break;
            case 6 :
                this.statement.release();
                break;
            default :
                this.statement.release();
                break;
        }
    }
}
