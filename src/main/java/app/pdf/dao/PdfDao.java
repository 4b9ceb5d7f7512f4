package app.pdf.dao;

import adapter.InsertAdapter;
import adapter.SharedStatement;

import persistence.RoomDb;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

import upsert.Dispatcher;

public final class PdfDao {

    public final RoomDb database;
    public final SharedStatement insertAdapter;
    public final Dispatcher upsertAdapter;

    public PdfDao(AppDatabase database){
        this.database=database;
        insertAdapter=new SharedStatement(this,database,1);
        upsertAdapter=new Dispatcher(new InsertAdapter(this,database,8),new EntityUpdateAdapter(this,database,1));

    }




}
