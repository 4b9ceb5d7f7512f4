/*
 * Deletes rows for one PDF id as a Callable, so a background scheduler can run the delete off the
 * caller's thread. The constructor stores the dao object and the id. call() hands off to
 * executeDelete(), which uses kind to pick the dao type and its shared statement. It binds the id,
 * runs the statement inside a transaction, and then gives the statement back for reuse.
 */
package app.pdf.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

// kind 0 deletes through PdfDao, any other value through PdfFileDaoImpl
public final class DeleteByPdfIdTask implements Callable {

    /**
     * Decides both the cast applied to dao and which shared statement is used. The object passed
     * in must be the matching dao type, or executeDelete throws ClassCastException.
     */
    public final int kind;
    public final Object dao;
    public final long pdfId;

    public DeleteByPdfIdTask(final Object impl, final long pdfId, int kind) {
        this.kind=kind;
        switch (kind){
            case 0:{
                dao= impl;
                this.pdfId = pdfId;
                break;
            }
            default:
                dao= impl;
                this.pdfId = pdfId;
                break;
        }

    }

    @Override
    public final Object call() {
        switch (kind){
            case 0:{
                executeDelete();
                return null;
            }
            default:{
                executeDelete();
                return null;
            }
        }

    }

    public final void executeDelete() {

        switch (kind){
            case 0:{
                // Kept so that release is called on the same shared statement the compiled
                // statement was acquired from.
                final androidx.room.SharedSQLiteStatement _stmtFi=((PdfDao)dao).deleteByPdfIdStatement;
                final SupportSQLiteStatement _stmt=((PdfDao)dao).deleteByPdfIdStatement.acquire();
                _stmt.bindLong(1, pdfId);
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back. The outer finally still releases the
                // statement.
                try {
                    ((PdfDao)dao).database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        ((PdfDao)dao).database.setTransactionSuccessful();

                    } finally {
                        ((PdfDao)dao).database.endTransaction();
                    }

                } finally {
                    // Releasing lets the next acquire reuse this compiled statement instead of
                    // compiling another one.
                    _stmtFi.release(_stmt);
                }
                return;
            }
            default:{
                // Runs the same steps as kind 0, but against PdfFileDaoImpl's deleteStatement and
                // database.
                final androidx.room.SharedSQLiteStatement _stmtFi=((PdfFileDaoImpl)dao).deleteStatement;
                final SupportSQLiteStatement _stmt=((PdfFileDaoImpl)dao).deleteStatement.acquire();
                _stmt.bindLong(1, pdfId);
                try {
                    ((PdfFileDaoImpl)dao).database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        ((PdfFileDaoImpl)dao).database.setTransactionSuccessful();

                    } finally {
                        ((PdfFileDaoImpl)dao).database.endTransaction();
                    }

                } finally {
                    _stmtFi.release(_stmt);
                }
                return;
            }
        }


    }
}
