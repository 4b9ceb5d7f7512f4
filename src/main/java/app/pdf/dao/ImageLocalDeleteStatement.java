/*
 * Gives Room's shared-statement base class its DELETE SQL on ImageLocal. The text is chosen by
 * kind each time createQuery is called.
 */
package app.pdf.dao;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

// kind 0 deletes one image by uri, any other value deletes all images
public final class ImageLocalDeleteStatement extends androidx.room.SharedSQLiteStatement {

    public final int kind;

    public ImageLocalDeleteStatement(final AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Only kind 0 has a placeholder, so callers bind a uri string only for that kind.
        switch (kind) {
            case 0: {
                return "delete from ImageLocal where uriString = ?";
            }
            default:
                return "Delete from ImageLocal";
        }
    }
}
