/*
 * Concrete Room database over four tables: PDFFile, PDFFileDetail, ImageLocal and PDFSetting. Room
 * calls createOpenHelper and createInvalidationTracker while building the database. SchemaCallback
 * receives schema events from the open helper and forwards them to onSchemaCreated and
 * onSchemaOpened, which store the open database, start invalidation tracking and notify registered
 * callbacks. Each DAO accessor builds one DAO bound to this database and caches it in a volatile
 * field. clearAllTables empties every table in one transaction and then compacts the file.
 */
package pdf.converter.imagetopdf.jpgtopdf.di;

import android.content.Context;

import app.pdf.dao.PdfFileDao;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfDao;
import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.PdfSettingDao;

import schema.SchemaCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ImageLocalDao imageLocalDao;

    public volatile PdfDao pdfFileDetailDao;

    public volatile PdfFileDaoImpl pdfFileDao;

    public volatile PdfSettingDao pdfSettingDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Observers can watch only the tables named here. Both maps are empty, so no shadow tables
        // or views are tracked.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "PDFFile", "PDFFileDetail", "ImageLocal", "PDFSetting");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper checks the two hash strings against the identity stored in the database
        // file when it opens it.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new SchemaCallback(this, 1, 1), "e4fb0c428395747e70fe21096f199689", "cd4ac7109345755b5090cdcf889cf831");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false arguments are the useNoBackupDirectory and allowDataLossOnRecovery options
        // of SupportSQLiteOpenHelper.Configuration.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, openCallback, false, false);
        // The factory from the configuration chooses the SQLite implementation that actually opens
        // the file.
        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are declared, so an empty list is returned whatever specs are
        // passed in.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // None of the four DAOs needs a type converter, so each one maps to an empty list.
        HashMap typeConverters = new HashMap();
        typeConverters.put(PdfFileDao.class, Collections.emptyList());
        typeConverters.put(PdfDao.class, Collections.emptyList());
        typeConverters.put(ImageLocalDao.class, Collections.emptyList());
        typeConverters.put(PdfSettingDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final PdfFileDao pdfFileDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists. The second
        // null check inside the lock means two racing threads still create only one instance. The
        // other three accessors use the same pattern.
        if (pdfFileDao != null) {
            return pdfFileDao;
        }
        synchronized (this) {
            if (pdfFileDao == null) {
                pdfFileDao = new PdfFileDaoImpl(this);
            }
            return pdfFileDao;
        }
    }

    @Override
    public final PdfDao pdfFileDetailDao() {
        if (pdfFileDetailDao != null) {
            return pdfFileDetailDao;
        }
        synchronized (this) {
            if (pdfFileDetailDao == null) {
                pdfFileDetailDao = new PdfDao(this);
            }
            return pdfFileDetailDao;
        }
    }

    @Override
    public final ImageLocalDao imageLocalDao() {
        if (imageLocalDao != null) {
            return imageLocalDao;
        }
        synchronized (this) {
            if (imageLocalDao == null) {
                imageLocalDao = new ImageLocalDao(this);
            }
            return imageLocalDao;
        }
    }

    @Override
    public final PdfSettingDao pdfSettingDao() {
        if (pdfSettingDao != null) {
            return pdfSettingDao;
        }
        synchronized (this) {
            if (pdfSettingDao == null) {
                pdfSettingDao = new PdfSettingDao(this);
            }
            return pdfSettingDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All four deletes share one transaction, so on failure none of the tables is emptied.
            db.execSQL("DELETE FROM `PDFFile`");
            db.execSQL("DELETE FROM `PDFFileDetail`");
            db.execSQL("DELETE FROM `ImageLocal`");
            db.execSQL("DELETE FROM `PDFSetting`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if a delete throws; the checkpoint and VACUUM below also
            // run in that case.
            super.endTransaction();
            // A full WAL checkpoint copies the log back into the main file before VACUUM rebuilds
            // it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an enclosing
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // the schema callback (RoomOpenHelper's delegate) reaches RoomDatabase's protected members through these two
    public final void onSchemaCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /**
     * Keeps the opened database, starts invalidation tracking on it, then calls every registered
     * callback's onOpen. mCallbacks is null when no callbacks were added.
     */
    public final void onSchemaOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
