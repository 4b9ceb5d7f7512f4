/*
 * Reads ImageLocal rows through a prepared Room query and maps the cursor into one of three shapes
 * chosen by kind: a single ImageLocal, a list of ImageGroup albums, or a Long-keyed map of
 * ImageLocal values. The caller builds and binds the RoomSQLiteQuery, then passes it in with an
 * ImageLocalDao whose database is queried. Each call() opens a new cursor and closes it in a
 * finally block. The query object itself is released only when the task is finalized. A missing
 * column name makes getColumnIndexOrThrow throw before any row is read.
 */
package app.pdf.dao;

import android.database.Cursor;

import model.ImageLocal;

import androidx.room.rxjava3.EmptyResultSetException;

import model.ImageGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

// kind 0 and 1 read a single image, 2 reads the album list, any other value reads images keyed by id
public final class ImageQueryTask implements Callable {

    /**
     * Chooses the mapping in call(). Kinds 0 and 1 both go to queryFirstImage, 2 builds groups,
     * and every other value builds the keyed map.
     */
    public final int kind;
    /**
     * Only its database field is used, as the target of each query.
     */
    public final ImageLocalDao dao;
    /**
     * Bound by the caller before the task is built. The task only reads it, so call() can run more
     * than once while the task is alive.
     */
    public final RoomSQLiteQuery query;

    /**
     * Every kind stores the same two references; the switch differs only in case labels.
     */
    public ImageQueryTask(ImageLocalDao imageLocalDao, RoomSQLiteQuery roomQuery, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                dao = imageLocalDao;
                query = roomQuery;
                break;
            case 1:
                dao = imageLocalDao;
                query = roomQuery;
                break;
            case 2:
                dao = imageLocalDao;
                query = roomQuery;
                break;
            default:
                dao = imageLocalDao;
                query = roomQuery;
                break;
        }
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0: {
                query.release();
                return;
            }
            case 1:
                query.release();
                return;
            case 2:
                query.release();
                return;
            default: {
                query.release();
                return;
            }
        }
    }

    @Override
    public final Object call() {

        switch (kind) {
            case 0: {
                return queryFirstImage();
            }
            case 1:
                return queryFirstImage();
            case 2: {
                // Kind 2 maps album rows. Each row carries the ImageLocal columns plus name and
                // countPhotos, and becomes one ImageGroup in cursor order.
                final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
                try {
                    // Column indexes are looked up once per call by name, so the query may list
                    // its columns in any order. Each of these twelve names must appear in it.
                    final int _cursorIndexOfMediaStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
                    final int _cursorIndexOfLastUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                    final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFileSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfAlbum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfUriString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
                    final int _cursorIndexOfOrientation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCountPhotos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "countPhotos");
                    // getCount sizes the list to the row count up front, and the loop adds exactly
                    // one group per row.
                    final List<ImageGroup> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ImageLocal _tmpItem;
                        // If all ten ImageLocal columns in a row are NULL, the group's item is
                        // null. If any of them is set, an ImageLocal is built, and NULL numeric
                        // columns come back as 0 from getLong and getInt.
                        if (_cursor.isNull(_cursorIndexOfMediaStoreId) && _cursor.isNull(_cursorIndexOfLastUpdatedAt) && _cursor.isNull(_cursorIndexOfCreateDate) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfAlbum) && _cursor.isNull(_cursorIndexOfUriString) && _cursor.isNull(_cursorIndexOfOrientation)) {
                            _tmpItem = null;
                        } else {
                            final long _tmpMediaStoreId;
                            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
                            final long _tmpLastUpdatedAt;
                            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
                            final long _tmpCreateDate;
                            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                            final String _tmpPath;
                            // Only path, album and uriString are null-checked, because the numeric
                            // locals are primitives and cannot hold null.
                            if (_cursor.isNull(_cursorIndexOfPath)) {
                                _tmpPath = null;
                            } else {
                                _tmpPath = _cursor.getString(_cursorIndexOfPath);
                            }
                            final long _tmpWidth;
                            _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
                            final long _tmpHeight;
                            _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
                            final long _tmpFileSize;
                            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                            final String _tmpAlbum;
                            if (_cursor.isNull(_cursorIndexOfAlbum)) {
                                _tmpAlbum = null;
                            } else {
                                _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                            }
                            final String _tmpUriString;
                            if (_cursor.isNull(_cursorIndexOfUriString)) {
                                _tmpUriString = null;
                            } else {
                                _tmpUriString = _cursor.getString(_cursorIndexOfUriString);
                            }
                            final int _tmpOrientation;
                            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                            _tmpItem = new ImageLocal(_tmpMediaStoreId, _tmpLastUpdatedAt, _tmpCreateDate, _tmpPath, _tmpWidth, _tmpHeight, _tmpFileSize, _tmpAlbum, _tmpUriString, _tmpOrientation);
                        }
                        final ImageGroup _item = new ImageGroup();

                        // name and countPhotos are read for every row, including rows whose item
                        // is null.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }

                        // countPhotos is read with getInt, so a NULL count becomes 0.
                        _item.countPhotos = _cursor.getInt(_cursorIndexOfCountPhotos);

                        _item.item = _tmpItem;
                        _result.add(_item);
                    }
                    // An empty cursor gives an empty list, not an error, unlike queryFirstImage.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            default: {
                // Maps rows into a map keyed by the keys column. LinkedHashMap keeps
                // first-insertion order, which PdfDao relies on when it turns values() back into a
                // list.
                final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
                try {
                    // The query must expose a column named keys, as PdfDao's query does with d.id
                    // AS keys.
                    final int _cursorIndexOfKeys = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
                    final int _cursorIndexOfMediaStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
                    final int _cursorIndexOfLastUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                    final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFileSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfAlbum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfUriString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
                    final int _cursorIndexOfOrientation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
                    final Map<Long, ImageLocal> _result = new LinkedHashMap<>();
                    while (_cursor.moveToNext()) {
                        final Long _tmpKey;
                        // A NULL keys value becomes a null map key, which LinkedHashMap accepts,
                        // so all such rows share one entry.
                        if (_cursor.isNull(_cursorIndexOfKeys)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getLong(_cursorIndexOfKeys);
                        }
                        // A row with all ten image columns NULL stores null under its key with a
                        // plain put, without the first-row check below. It therefore also replaces
                        // any value an earlier row stored under that key.
                        if (_cursor.isNull(_cursorIndexOfMediaStoreId) && _cursor.isNull(_cursorIndexOfLastUpdatedAt) && _cursor.isNull(_cursorIndexOfCreateDate) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfAlbum) && _cursor.isNull(_cursorIndexOfUriString) && _cursor.isNull(_cursorIndexOfOrientation)) {
                            _result.put(_tmpKey, null);
                        } else {
                            final long _tmpMediaStoreId;
                            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
                            final long _tmpLastUpdatedAt;
                            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
                            final long _tmpCreateDate;
                            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                            final String _tmpPath;
                            if (_cursor.isNull(_cursorIndexOfPath)) {
                                _tmpPath = null;
                            } else {
                                _tmpPath = _cursor.getString(_cursorIndexOfPath);
                            }
                            final long _tmpWidth;
                            _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
                            final long _tmpHeight;
                            _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
                            final long _tmpFileSize;
                            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                            final String _tmpAlbum;
                            if (_cursor.isNull(_cursorIndexOfAlbum)) {
                                _tmpAlbum = null;
                            } else {
                                _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                            }
                            final String _tmpUriString;
                            if (_cursor.isNull(_cursorIndexOfUriString)) {
                                _tmpUriString = null;
                            } else {
                                _tmpUriString = _cursor.getString(_cursorIndexOfUriString);
                            }
                            final int _tmpOrientation;
                            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                            final ImageLocal _value = new ImageLocal(_tmpMediaStoreId, _tmpLastUpdatedAt, _tmpCreateDate, _tmpPath, _tmpWidth, _tmpHeight, _tmpFileSize, _tmpAlbum, _tmpUriString, _tmpOrientation);
                            // the first row for a key wins
                            if (!_result.containsKey(_tmpKey)) {
                                // Example: rows (3, A) then (3, B) leave 3 mapped to A. The map
                                // holds one entry per distinct key, so it can be smaller than the
                                // row count.
                                _result.put(_tmpKey, _value);
                            }
                        }
                    }
                    // An empty cursor gives an empty map.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Reads at most the first row; moveToFirst positions on it and later rows are ignored. When
     * there is no row, an EmptyResultSetException carrying the query's SQL is thrown, so callers
     * get Room's empty-result error rather than a null. Kind 0 and the default branch run the same
     * steps.
     */
    public final ImageLocal queryFirstImage() {
        switch (kind) {
            case 0: {
                final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);


                try {
                    final int _cursorIndexOfMediaStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
                    final int _cursorIndexOfLastUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                    final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFileSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfAlbum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfUriString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
                    final int _cursorIndexOfOrientation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");


                    final ImageLocal _result;
                    // No all-NULL check is done here, unlike the group and map cases. A row whose
                    // columns are all NULL still becomes an ImageLocal with zero numbers and null
                    // strings.
                    if (_cursor.moveToFirst()) {


                        final long _tmpMediaStoreId;
                        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);


                        final long _tmpLastUpdatedAt;
                        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);


                        final long _tmpCreateDate;
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);


                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }

                        final long _tmpWidth;

                        _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);


                        final long _tmpHeight;

                        _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);


                        final long _tmpFileSize;

                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);


                        final String _tmpAlbum;

                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _tmpAlbum = null;
                        } else {
                            _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                        }


                        final String _tmpUriString;
                        if (_cursor.isNull(_cursorIndexOfUriString)) {
                            _tmpUriString = null;
                        } else {
                            _tmpUriString = _cursor.getString(_cursorIndexOfUriString);
                        }


                        final int _tmpOrientation;

                        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                        _result = new ImageLocal(_tmpMediaStoreId, _tmpLastUpdatedAt, _tmpCreateDate, _tmpPath, _tmpWidth, _tmpHeight, _tmpFileSize, _tmpAlbum, _tmpUriString, _tmpOrientation);
                    } else {
                        _result = null;
                    }
                    // _result is null only when the cursor had no rows, because the other branch
                    // always constructs an object.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
                    }
                    return _result;
                } finally {
                    // Runs even when the exception above is thrown, so the cursor is always
                    // closed.
                    _cursor.close();

                }
            }
            default: {
                // Reached for kind 1 through call(), and for any kind other than 0 when
                // queryFirstImage is called directly. It maps the row exactly as kind 0 does.
                final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);

                try {
                    final int _cursorIndexOfMediaStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
                    final int _cursorIndexOfLastUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                    final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFileSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfAlbum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfUriString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
                    final int _cursorIndexOfOrientation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
                    final ImageLocal _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpMediaStoreId;
                        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
                        final long _tmpLastUpdatedAt;
                        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
                        final long _tmpCreateDate;
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final long _tmpWidth;
                        _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
                        final long _tmpHeight;
                        _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpAlbum;
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _tmpAlbum = null;
                        } else {
                            _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        final String _tmpUriString;
                        if (_cursor.isNull(_cursorIndexOfUriString)) {
                            _tmpUriString = null;
                        } else {
                            _tmpUriString = _cursor.getString(_cursorIndexOfUriString);
                        }
                        final int _tmpOrientation;
                        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                        _result = new ImageLocal(_tmpMediaStoreId, _tmpLastUpdatedAt, _tmpCreateDate, _tmpPath, _tmpWidth, _tmpHeight, _tmpFileSize, _tmpAlbum, _tmpUriString, _tmpOrientation);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
                    }
                    return _result;
                } finally {
                    _cursor.close();

                }
            }
        }

    }

}
