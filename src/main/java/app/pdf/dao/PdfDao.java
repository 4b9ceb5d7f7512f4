package app.pdf.dao;

import adapter.InsertAdapter;
import adapter.SharedStatement;

import androidx.room.RoomDatabase;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

import androidx.room.EntityUpsertionAdapter;

public final class PdfDao {

    public final RoomDatabase database;
    public final SharedStatement insertAdapter;
    public final EntityUpsertionAdapter upsertAdapter;

    public PdfDao(AppDatabase database){
        this.database=database;
        insertAdapter=new SharedStatement(this,database,1);
        upsertAdapter=new EntityUpsertionAdapter(new InsertAdapter(this,database,8),new EntityUpdateAdapter(this,database,1));

    }




}
