package model;

import android.content.Context;
import android.text.format.Formatter;

import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * A PDF the app made: the row of table PDFFile.
 */
public class PdfFileEntity {
    public long id;
    public String name;
    public String password;
    public String coverPath;
    public String path;
    public long lastUpdatedDate;
    public int numberPage;
    /**
     * The size in bytes, kept as a double.
     */
    public double size;

    public PdfFileEntity(long id, String name, String password, String path, String coverPath, long lastUpdatedDate, int numberPage, double size) {
        this.id = id;
        this.name = name;
        // the column is nullable; the screens take no password as ""
        this.password = password == null ? "" : password;
        this.path = path;
        this.coverPath = coverPath;
        this.lastUpdatedDate = lastUpdatedDate;
        this.numberPage = numberPage;
        this.size = size;
    }

    public String getTitle() {
        return name;
    }

    /** The file's size, e.g. "1.2 MB". */
    public String getSizeText(Context context) {
        // The cast drops any fraction, e.g. 1536.7 is formatted as 1536 bytes.
        return Formatter.formatShortFileSize(context, (long) size);
    }

    /** The file's size and its number of pages. */
    public String getDetails(Context context) {
        // numberPage both picks the plural form and fills its placeholder, e.g. "1 page" against
        // "3 pages".
        return getSizeText(context) + " - " + context.getResources().getQuantityString(R.plurals.number_of_pages, numberPage, numberPage);
    }
}
