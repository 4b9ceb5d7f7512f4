/*
 * Hands Room the SQL of a reusable DELETE with one bound parameter, so every PDFFileDetail row
 * whose pdfFileID equals the bound value is removed.
 */
package adapter;

import androidx.room.SharedSQLiteStatement;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

// PdfDao's statement (kind 1): deletes the images recorded for one PDF
public final class SharedStatement extends SharedSQLiteStatement {

    public final int kind;
    public final Object dao;

    public SharedStatement(Object dao, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // The switch has only a default branch, so whatever kind holds, the same SQL is returned.
        switch (kind) {
            default:
                return "DELETE FROM PDFFileDetail WHERE pdfFileID = ?";
        }
    }
}
