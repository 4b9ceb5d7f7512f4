/*
 * Builds, once per database, the Room pieces that the update and query callables in this package
 * reach through this DAO's public fields. These are the database itself, four PdfFileStatement
 * holders told apart only by the integer passed beside the database, and an upsert adapter.
 */
package app.pdf.dao;

import adapter.InsertAdapter;

import androidx.room.EntityUpsertionAdapter;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

import androidx.room.RoomDatabase;

public final class PdfFileDaoImpl implements PdfFileDao {
    public final PdfFileStatement deleteStatement ;

    public final RoomDatabase database;

    public final EntityUpsertionAdapter upsertAdapter ;

    public final PdfFileStatement updateNameStatement ;

    public final PdfFileStatement updatePasswordStatement ;

    public final PdfFileStatement updatePathStatement ;

    public PdfFileDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase ;
        this.updateNameStatement = new PdfFileStatement(appDatabase, 0) ;
        this.updatePasswordStatement = new PdfFileStatement(appDatabase, 1) ;
        this.updatePathStatement = new PdfFileStatement(appDatabase, 2) ;
        this.deleteStatement = new PdfFileStatement(appDatabase, 3) ;
        // The insert adapter goes first and the update adapter second; each receives this DAO and
        // the database.
        this.upsertAdapter = new EntityUpsertionAdapter(new InsertAdapter(this, appDatabase, 9), new EntityUpdateAdapter(this, appDatabase, 2)) ;
    }
}
