package app.pdf.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.rxjava3.EmptyResultSetException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.FileNameResult;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PdfFileQueryCallable implements Callable  {
    public final RoomSQLiteQuery statement;
    public final PdfFileDaoImpl database;

    public PdfFileQueryCallable(PdfFileDaoImpl pdfFileDaoImpl, RoomSQLiteQuery roomQuery, int kind) {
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
                RoomSQLiteQuery query = this.statement ;
                RoomDatabase roomDb = this.database.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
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
                        FileNameResult pdfFileEntity = new FileNameResult(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 1 : {
                RoomSQLiteQuery query = this.statement ;
                RoomDatabase roomDb = this.database.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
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
                        FileNameResult pdfFileEntity = new FileNameResult(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 2 : {
                RoomSQLiteQuery query = this.statement ;
                RoomDatabase roomDb = this.database.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int columnIndex21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndex22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int columnIndex23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int columnIndex24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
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
                        FileNameResult pdfFileEntity = new FileNameResult(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 3 : {
                RoomSQLiteQuery query = this.statement ;
                RoomDatabase roomDb = this.database.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int columnIndex25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndex28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int columnIndex29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndex30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int columnIndex31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int columnIndex32 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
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
                        FileNameResult pdfFileEntity = new FileNameResult(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 4 : {
                RoomSQLiteQuery query = this.statement ;
                RoomDatabase roomDb = this.database.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int columnIndex33 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex34 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex35 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndex36 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int columnIndex37 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndex38 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int columnIndex39 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int columnIndex40 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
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
                        FileNameResult pdfFileEntity = new FileNameResult(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
                        list.add(pdfFileEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default : {
                RoomSQLiteQuery query = this.statement ;
                RoomDatabase roomDb = this.database.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int columnIndex41 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex42 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex43 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndex44 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int columnIndex45 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndex46 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int columnIndex47 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int columnIndex48 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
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
                        FileNameResult pdfFileEntity = new FileNameResult(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size);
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
    public final FileNameResult queryFirst() {
        switch (this.kind) {
            case 6 : {
                RoomSQLiteQuery query = this.statement ;
                RoomDatabase roomDb = this.database.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    FileNameResult pdfFileEntity = cursor.moveToFirst() ?
                            new FileNameResult(cursor.getLong(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.getLong(columnIndex6), cursor.getInt(columnIndex7), cursor.getDouble(columnIndex8))
                            : null;
                    return pdfFileEntity;
                } finally {
                    cursor.close();
                }
            }
            default : {
                RoomSQLiteQuery query = this.statement ;
                RoomDatabase roomDb = this.database.database;
                Cursor cursor = DBUtil.query(roomDb, query, false, null);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberPage");
                    int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    FileNameResult pdfFileEntity = cursor.moveToFirst() ?
                            new FileNameResult(cursor.getLong(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.getLong(columnIndex6), cursor.getInt(columnIndex7), cursor.getDouble(columnIndex8))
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
