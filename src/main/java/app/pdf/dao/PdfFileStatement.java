/*
 * Builds Room shared statements for the pdffile table, choosing one fixed SQL string by the
 * integer kind set at construction.
 */
package app.pdf.dao;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

public final class PdfFileStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public PdfFileStatement(AppDatabase roomDb, int kind) {
        super(roomDb);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 updates name and path, 1 the password, and 2 the file details; any other value,
        // such as 3 or -1, deletes by id, which is always the last placeholder.
        switch (this.kind) {
            case 0 :
                return "Update pdffile SET name=?, path=?, lastUpdatedDate=? where id=?";
            case 1 :
                return "Update pdffile SET password=?, lastUpdatedDate=? where id=?";
            case 2 :
                return "Update pdffile SET path=?, size=?, coverPath=?, numberPage=?, lastUpdatedDate=? where id=?";
            default :
                return "DELETE FROM pdffile WHERE id = ?";
        }
    }
}
