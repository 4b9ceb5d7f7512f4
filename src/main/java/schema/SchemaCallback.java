/*
 * A Room open-helper delegate. createAllTables writes the four entity tables, plus
 * room_master_table with the identity hash that Room compares on each open. dropAllTables removes
 * only the four entity tables. onCreate and onOpen pass the database on to AppDatabase_Impl.
 * onValidateSchema compares each table as found in the file with its expected columns, in the
 * order PDFFile, PDFFileDetail, ImageLocal, PDFSetting, and returns at the first mismatch.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase_Impl;

/**
 * AppDatabase's schema, version 1, as RoomOpenHelper asks for it: creates, drops and validates the tables
 * PDFFile, PDFFileDetail, ImageLocal and PDFSetting and Room's room_master_table (identity hash below).
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;
    public final int kind;

    /**
     * The version goes to the Delegate base, which RoomOpenHelper reads as the schema version to
     * open the file at.
     */
    public SchemaCallback(AppDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes the statement harmless on a file that already has the table. With
        // AUTOINCREMENT, SQLite never reuses the id of a deleted PDF, which matters because
        // PDFFileDetail and PDFSetting refer to that id as a bare number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PDFFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `password` TEXT, `coverPath` TEXT, `path` TEXT, `lastUpdatedDate` INTEGER NOT NULL, `numberPage` INTEGER NOT NULL, `size` REAL NOT NULL)");
        // pdfFileID has no foreign key, so deleting a PDFFile row leaves its detail rows in place
        // until they are deleted by pdfFileID, as SharedStatement's query does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PDFFileDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdfFileID` INTEGER NOT NULL, `imagePath` TEXT)");
        // The key mediaStoreId is supplied by the caller, not generated, so a second row with the
        // same id conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImageLocal` (`mediaStoreId` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `path` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `album` TEXT, `uriString` TEXT, `orientation` INTEGER NOT NULL, PRIMARY KEY(`mediaStoreId`))");
        // pdfID is the whole primary key, so a PDF has at most one settings row; the four
        // enum-typed fields are stored in TEXT columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PDFSetting` (`pdfID` INTEGER NOT NULL, `fileName` TEXT, `filePassword` TEXT, `isSettingPassword` INTEGER NOT NULL, `isSetBorderPage` INTEGER NOT NULL, `isShowPageNumber` INTEGER NOT NULL, `isApplyGrayscale` INTEGER NOT NULL, `isSettingMargin` INTEGER NOT NULL, `orientation` TEXT, `pageSize` TEXT, `quality` TEXT, `pageNumberPosition` TEXT, PRIMARY KEY(`pdfID`))");
        // room_master_table keeps a single row, and Room checks its identity_hash against the
        // app's expected hash when it opens the file; on a mismatch Room refuses to open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE rewrites that row if it already exists instead of failing on the
        // duplicate id.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4fb0c428395747e70fe21096f199689')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is not dropped: when RoomOpenHelper recreates the schema,
        // createAllTables runs next and rewrites its row.
        db.execSQL("DROP TABLE IF EXISTS `PDFFile`");
        db.execSQL("DROP TABLE IF EXISTS `PDFFileDetail`");
        db.execSQL("DROP TABLE IF EXISTS `ImageLocal`");
        db.execSQL("DROP TABLE IF EXISTS `PDFSetting`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this only for a newly created file, after createAllTables has run.
        database.onSchemaCreated(db);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Called on every open, after the identity hash has been checked.
        database.onSchemaOpened(db);
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops only triggers that carry Room's FTS sync prefix; createAllTables makes none.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column is given its name, declared type, NOT NULL flag and primary-key position (1
        // for the key, 0 otherwise), with no default value. Each map's capacity equals its table's
        // column count.
        HashMap<String, TableInfo.Column> pdfFile = new HashMap<>(8);
        pdfFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFile.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFile.put("coverPath", new TableInfo.Column("coverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFile.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFile.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFile.put("numberPage", new TableInfo.Column("numberPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFile.put("size", new TableInfo.Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Example: if the file's PDFFile lacked size, TableInfo.read would return seven columns,
        // the comparison fails, and the later tables are never checked.
        RoomOpenHelper.ValidationResult result = validate(db, new TableInfo("PDFFile", pdfFile, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> pdfFileDetail = new HashMap<>(3);
        pdfFileDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFileDetail.put("pdfFileID", new TableInfo.Column("pdfFileID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfFileDetail.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = validate(db, new TableInfo("PDFFileDetail", pdfFileDetail, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> imageLocal = new HashMap<>(10);
        imageLocal.put("mediaStoreId", new TableInfo.Column("mediaStoreId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("uriString", new TableInfo.Column("uriString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        imageLocal.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = validate(db, new TableInfo("ImageLocal", imageLocal, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> pdfSetting = new HashMap<>(12);
        pdfSetting.put("pdfID", new TableInfo.Column("pdfID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("filePassword", new TableInfo.Column("filePassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("isSettingPassword", new TableInfo.Column("isSettingPassword", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("isSetBorderPage", new TableInfo.Column("isSetBorderPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("isShowPageNumber", new TableInfo.Column("isShowPageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("isApplyGrayscale", new TableInfo.Column("isApplyGrayscale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("isSettingMargin", new TableInfo.Column("isSettingMargin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("orientation", new TableInfo.Column("orientation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("pageSize", new TableInfo.Column("pageSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        pdfSetting.put("pageNumberPosition", new TableInfo.Column("pageNumberPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last table's result is returned as it is, valid or not.
        return validate(db, new TableInfo("PDFSetting", pdfSetting, new HashSet<>(0), new HashSet<>(0)));
    }

    /**
     * Reads the table as it stands in the file and compares it with the expected definition
     * through TableInfo.equals. The empty sets mean the table is expected to have no foreign keys
     * and no indices.
     */
    public static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
        TableInfo existing = TableInfo.read(db, expected.name);
        if (!expected.equals(existing)) {
            // The message holds both descriptions, expected first and then found. RoomOpenHelper
            // puts it in the exception it throws for an invalid result.
            return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + expected.name + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        // A valid result carries no message, because only failures need to explain themselves.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
