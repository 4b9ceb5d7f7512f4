/*
 * Builds Room shared statements for PDFSetting rows keyed by pdfID, choosing the SQL by the
 * integer kind set at construction.
 */
package app.pdf.dao;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

public final class PdfSettingStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public PdfSettingStatement(AppDatabase roomDb, int kind) {
        super(roomDb);
        this.kind = kind;
    }
    @Override
    public final String createQuery() {
        // Kind 0 sets both password fields; every other value renames the file, and pdfID is
        // always bound last.
        switch (this.kind) {
            case 0:
                return "Update PDFSetting SET filePassword=?, isSettingPassword=? where pdfID=?";
            default:
                return "Update PDFSetting SET fileName=? where pdfID=?";
        }
    }
}
