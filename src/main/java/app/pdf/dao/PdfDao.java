/*
 * Holds one Room database along with the delete and upsert helpers built on it. Also exposes a
 * read that lists a PDF's source images as an RxJava Single.
 */
package app.pdf.dao;

import adapter.InsertAdapter;
import adapter.SharedStatement;

import androidx.room.RoomDatabase;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Map;

public final class PdfDao {

    public final RoomDatabase database;
    public final SharedStatement deleteByPdfIdStatement;
    public final EntityUpsertionAdapter upsertAdapter;

    public PdfDao(AppDatabase database){
        this.database=database;
        deleteByPdfIdStatement=new SharedStatement(this,database,1);
        // Room's upsertion adapter tries the insert adapter first. On a unique-key conflict it
        // falls back to the update adapter, whose kind 1 writes PDFFileDetail rows.
        upsertAdapter=new EntityUpsertionAdapter(new InsertAdapter(this,database,8),new EntityUpdateAdapter(this,database,1));

    }

    // the images a PDF was made from: its PDFFileDetail rows in page order, each with its ImageLocal row if the gallery still has one
    public final Single getPdfFilesImageByID(long pdfFileId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select d.id AS keys, i.mediaStoreId, i.lastUpdatedAt, i.createDate, d.imagePath AS path, i.width, i.height, i.fileSize, i.album, i.uriString, i.orientation from PDFFileDetail d left join ImageLocal i on i.path = d.imagePath where d.pdfFileID = ? order by d.id", 1);
        query.bindLong(1, pdfFileId);
        // Kind 3 makes the task return a LinkedHashMap keyed by detail id. Nothing runs until the
        // Single is subscribed.
        ImageQueryTask task = new ImageQueryTask(((AppDatabase) database).imageLocalDao(), query, 3);
        // values() keeps the map's insertion order, which follows order by d.id. Several join rows
        // for one detail id collapse into a single list element.
        return Single.fromCallable(task).map(images -> new ArrayList(((Map) images).values()));
    }




}
