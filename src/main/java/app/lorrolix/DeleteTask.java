package app.lorrolix;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import p2.b0_2;
import p2.y_2;

import dao.ImageLocalDaoImpl;
import app.pdf.dao.PdfFileDao;
import app.pdf.dao.PdfFileDaoImpl;
import dao.RelatedRecordDaoImpl;

import model.FileNameResult;
import model.PdfFileItem;

import app.ads.SingleEventLiveData;

import repository.FileRepository;

import pdf.converter.imagetopdf.jpgtopdf.service.PDFSynchronizationService;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

public final class DeleteTask implements p6.a {
    public final int kind;
    public final Object target;

    public DeleteTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CompletionCallback) this.target).onComplete();
                return;
            case 1: {
                // Removes the stored PDF records whose files no longer exist on disk.
                PDFSynchronizationService service = (PDFSynchronizationService) this.target;
                PdfFileDaoImpl pdfFileDao = (PdfFileDaoImpl) (PdfFileDao) service.syncWorker.pdfFileDao;
                pdfFileDao.getClass();
                b0_2 query = b0_2.e(0, "Select * from pdffile");
                y_2 database = pdfFileDao.database;
                database.b();
                Cursor cursor = d8.y_2.C(database, query);
                ArrayList<FileNameResult> arrayList;
                try {
                    int idIndex = com.bumptech.glide.d_2.o(cursor, "id");
                    int nameIndex = com.bumptech.glide.d_2.o(cursor, "name");
                    int passwordIndex = com.bumptech.glide.d_2.o(cursor, "password");
                    int coverPathIndex = com.bumptech.glide.d_2.o(cursor, "coverPath");
                    int pathIndex = com.bumptech.glide.d_2.o(cursor, "path");
                    int lastUpdatedDateIndex = com.bumptech.glide.d_2.o(cursor, "lastUpdatedDate");
                    int numberPageIndex = com.bumptech.glide.d_2.o(cursor, "numberPage");
                    int sizeIndex = com.bumptech.glide.d_2.o(cursor, "size");
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        long lastUpdatedDate = cursor.getLong(lastUpdatedDateIndex);
                        int numberPage = cursor.getInt(numberPageIndex);
                        double size = cursor.getDouble(sizeIndex);
                        arrayList.add(new FileNameResult(id, name, password, path, coverPath, lastUpdatedDate, numberPage, size));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                if (!arrayList.isEmpty()) {
                    for (FileNameResult fileNameResult : arrayList) {
                        if (!new File(fileNameResult.path).exists()) {
                            PdfFileDaoImpl pdfFileDao2 = (PdfFileDaoImpl) (PdfFileDao) service.syncWorker.pdfFileDao;
                            y_2 database2 = pdfFileDao2.database;
                            database2.b();
                            androidx.appcompat.view.menu.d_2 deleteStatement = pdfFileDao2.deleteStatement;
                            u2.h_2 statement = deleteStatement.c();
                            long fileId = fileNameResult.id;
                            statement.w(1, fileId);
                            try {
                                database2.c();
                                try {
                                    statement.n();
                                    database2.o();
                                } finally {
                                    database2.g();
                                }
                            } finally {
                                deleteStatement.p(statement);
                            }
                            RelatedRecordDaoImpl relatedDao = (RelatedRecordDaoImpl) service.syncWorker.dao;
                            y_2 database3 = relatedDao.database;
                            database3.b();
                            androidx.appcompat.view.menu.d_2 deleteStatement2 = relatedDao.deleteStatement;
                            u2.h_2 statement2 = deleteStatement2.c();
                            statement2.w(1, fileId);
                            try {
                                database3.c();
                                try {
                                    statement2.n();
                                    database3.o();
                                } finally {
                                    database3.g();
                                }
                            } finally {
                                deleteStatement2.p(statement2);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Drops selected images whose files are gone and deletes their stored rows.
                CreatePDFFileViewModel createPDFFileViewModel = (CreatePDFFileViewModel) this.target;
                if (createPDFFileViewModel.selectionData.d() != null) {
                    SingleEventLiveData singleEventLiveData = createPDFFileViewModel.selectedFiles;
                    List list = (List) singleEventLiveData.d();
                    if (list != null) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            PdfFileItem pdfFileItem = (PdfFileItem) list.get(i);
                            pdfFileItem.getClass();
                            if (!new File(pdfFileItem.path).exists()) {
                                FileRepository fileRepository = createPDFFileViewModel.fileRepository;
                                ((ImageLocalDaoImpl) fileRepository.dao).database.b();
                                StringBuilder sb = new StringBuilder("delete from ImageLocal where path in (");
                                w8.b_2.a(sb, 1);
                                sb.append(")");
                                u2.h_2 statement = ((ImageLocalDaoImpl) fileRepository.dao).database.d(sb.toString());
                                String str = pdfFileItem.path;
                                if (str == null) {
                                    statement.L(1);
                                } else {
                                    statement.g(1, str);
                                }
                                ((ImageLocalDaoImpl) fileRepository.dao).database.c();
                                try {
                                    statement.n();
                                    ((ImageLocalDaoImpl) fileRepository.dao).database.o();
                                } finally {
                                    ((ImageLocalDaoImpl) fileRepository.dao).database.g();
                                }
                                list.remove(i);
                            }
                        }
                    }
                    singleEventLiveData.k(list);
                }
                return;
            }
        }
    }
}
