/*
 * Reads PDFSetting rows through Room and converts the settings enums to and from their stored
 * text. The constructor builds two statement objects and an upsertion adapter, all over the same
 * database. getSetting loads the row for a pdfID and rebuilds the orientation, page-size, quality
 * and page-number-position fields through the static fromString converters, so any stored text
 * those converters do not list makes the whole read throw. Each toString converter returns exactly
 * the string its matching fromString accepts.
 */
package app.pdf.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityUpsertionAdapter;
import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageNumberPosition;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;
import adapter.InsertAdapter;
import model.PdfSettings;

public final class PdfSettingDao {
    /**
     * Shared by both statements and both adapters built in the constructor, and queried directly
     * by getSetting.
     */
    public final RoomDatabase database;
    public final PdfSettingStatement updatePasswordStatement;
    public final PdfSettingStatement updateNameStatement;
    public final EntityUpsertionAdapter upsertAdapter;

    public PdfSettingDao(AppDatabase roomDb) {
        this.database = roomDb;
        // Both statement objects wrap the same database and differ only in the integer passed, 0
        // here and 1 below; PdfSettingStatement decides what each value selects.
        this.updatePasswordStatement = new PdfSettingStatement(roomDb, 0);
        this.updateNameStatement = new PdfSettingStatement(roomDb, 1);
        // Room's EntityUpsertionAdapter pairs the insert adapter with the update adapter, each
        // given this DAO and the database, so one upsert can fall back from insert to update when
        // the row already exists.
        this.upsertAdapter = new EntityUpsertionAdapter(new InsertAdapter(this, roomDb, 10), new EntityUpdateAdapter(this, roomDb, 3));
    }

    // The PDFSetting row of pdfID, or null when the PDF has none
    public final PdfSettings getSetting(long pdfID) {
        // One bind slot for the single placeholder; the query object comes from Room's pool and
        // has to be released, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PDFSetting WHERE pdfID = ?", 1);
        query.bindLong(1, pdfID);
        // Room's check that this blocking read is not running inside a suspending transaction; it
        // throws if it is.
        database.assertNotSuspendingTransaction();
        // false keeps the cursor uncopied, so it stays open until the finally block; null means no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // An empty result gives null; when several rows share the pdfID only the first one is
            // read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            PdfSettings setting = new PdfSettings();
            // Columns are found by name, so a missing or renamed column throws
            // IllegalArgumentException instead of reading the wrong index.
            setting.pdfID = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "pdfID"));
            setting.fileName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fileName"));
            setting.filePassword = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "filePassword"));
            // Booleans are stored as integers: any nonzero value, for example 2, reads as true,
            // and 0 reads as false.
            setting.isSettingPassword = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSettingPassword")) != 0;
            setting.isSetBorderPage = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSetBorderPage")) != 0;
            setting.isShowPageNumber = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isShowPageNumber")) != 0;
            setting.isApplyGrayscale = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isApplyGrayscale")) != 0;
            setting.isSettingMargin = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSettingMargin")) != 0;
            // The four enum columns pass through the exact-match converters below, so one unknown
            // string aborts the read and no PdfSettings is returned.
            setting.orientation = orientationFromString(this, cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "orientation")));
            setting.pageSize = pageSizeFromString(this, cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pageSize")));
            setting.quality = quantityFromString(this, cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "quality")));
            setting.pageNumberPosition = pageNumberPositionFromString(this, cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pageNumberPosition")));
            return setting;
        } finally {
            // Runs after the null return as well as after the success path; the cursor is closed
            // before the pooled query is released.
            cursor.close();
            query.release();
        }
    }

    public static SettingOrientationEnum orientationFromString(PdfSettingDao converter, String value) {
        // Matching is exact and case-sensitive, so "portrait" throws; a null value throws
        // NullPointerException from the string switch before any case is tried.
        switch (value) {
            case "AUTO":
                return SettingOrientationEnum.AUTO;
            case "PORTRAIT":
                return SettingOrientationEnum.PORTRAIT;
            case "LANDSCAPE":
                return SettingOrientationEnum.LANDSCAPE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Accepts only the three strings that pageNumberPositionToString writes; anything else,
     * including lower case, throws.
     */
    public static SettingPageNumberPosition pageNumberPositionFromString(PdfSettingDao converter, String value) {
        switch (value) {
            case "LEFT":
                return SettingPageNumberPosition.LEFT;
            case "CENTER":
                return SettingPageNumberPosition.CENTER;
            case "RIGHT":
                return SettingPageNumberPosition.RIGHT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Reads the quality column; the four strings written by quantityToString are accepted, and any
     * other text throws.
     */
    public static SettingQuantityEnum quantityFromString(PdfSettingDao converter, String value) {
        switch (value) {
            case "LOW":
                return SettingQuantityEnum.LOW;
            case "MEDIUM":
                return SettingQuantityEnum.MEDIUM;
            case "HIGH":
                return SettingQuantityEnum.HIGH;
            case "ORIGINAL":
                return SettingQuantityEnum.ORIGINAL;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Inverse of orientationFromString: each constant maps to its own name, so PORTRAIT written
     * and read back gives PORTRAIT.
     */
    public static String orientationToString(PdfSettingDao converter, SettingOrientationEnum from) {
        switch (from) {
            case AUTO:
                return "AUTO";
            case PORTRAIT:
                return "PORTRAIT";
            case LANDSCAPE:
                return "LANDSCAPE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + from);
        }
    }

    public static String pageNumberPositionToString(PdfSettingDao converter, SettingPageNumberPosition from) {
        switch (from) {
            case LEFT:
                return "LEFT";
            case CENTER:
                return "CENTER";
            case RIGHT:
                return "RIGHT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + from);
        }
    }

    /**
     * Three sizes are stored in lower case (letter, legal, ledger) and the rest in upper case,
     * matching exactly what pageSizeFromString accepts.
     */
    public static String pageSizeToString(PdfSettingDao converter, SettingPageSizeEnum from) {
        switch (from) {
            case AUTO:
                return "AUTO";
            case A1:
                return "A1";
            case A2:
                return "A2";
            case A3:
                return "A3";
            case A4:
                return "A4";
            case A5:
                return "A5";
            case letter:
                return "letter";
            case legal:
                return "legal";
            case ledger:
                return "ledger";
            case TABLOID:
                return "TABLOID";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + from);
        }
    }

    public static SettingPageSizeEnum pageSizeFromString(PdfSettingDao converter, String value) {
        // Case matters here as well: a stored "LETTER" throws, and only "letter" maps to letter.
        switch (value) {
            case "ledger":
                return SettingPageSizeEnum.ledger;
            case "letter":
                return SettingPageSizeEnum.letter;
            case "TABLOID":
                return SettingPageSizeEnum.TABLOID;
            case "A1":
                return SettingPageSizeEnum.A1;
            case "A2":
                return SettingPageSizeEnum.A2;
            case "A3":
                return SettingPageSizeEnum.A3;
            case "A4":
                return SettingPageSizeEnum.A4;
            case "A5":
                return SettingPageSizeEnum.A5;
            case "AUTO":
                return SettingPageSizeEnum.AUTO;
            case "legal":
                return SettingPageSizeEnum.legal;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Inverse of quantityFromString; a null argument throws NullPointerException from the enum
     * switch rather than reaching the IllegalArgumentException in default.
     */
    public static String quantityToString(PdfSettingDao converter, SettingQuantityEnum from) {
        switch (from) {
            case LOW:
                return "LOW";
            case MEDIUM:
                return "MEDIUM";
            case HIGH:
                return "HIGH";
            case ORIGINAL:
                return "ORIGINAL";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + from);
        }
    }
}
