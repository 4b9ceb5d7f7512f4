/*
 * Keeps the PDF list and the selected PDF as LiveData. loadFiles turns orderByData and
 * ascendingData into one Room query and pushes each result into filesOut, and loadPdfFile reads
 * one record into fileData. The getters return these same objects under other names.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import java.util.List;

import app.ads.SingleEventLiveData;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfFileQueryCallable;

import model.PdfFileEntity;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;

import repository.PdfFileRepository;

/**
 * The PDF files screen and its dialogs (activity-scoped): the saved PDFs in the chosen order, the PDF an option
 * dialog works on, and the outcome of its actions.
 */
public class PDFFilesViewModel extends BaseViewModel {
    public PdfFileRepository repository;

    public final MutableLiveData<OrderByEnum> orderByData = new MutableLiveData<>(OrderByEnum.DATE);
    public final MutableLiveData<Boolean> ascendingData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<List<PdfFileEntity>> filesOut = new MutableLiveData<>();

    public final MutableLiveData<PdfFileEntity> fileData = new MutableLiveData<>();
    /**
     * This is the same object as fileData, so a value set on one is read through the other.
     */
    public final MutableLiveData<PdfFileEntity> selectedPdfFile = fileData;
    public final SingleEventLiveData messageData = errorMessages;
    public final SingleEventLiveData resultData = new SingleEventLiveData();
    public final MutableLiveData<Boolean> creating = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>();

    /** The PDFs in the order of orderByData / ascendingData, again whenever table PDFFile changes. */
    public final void loadFiles() {
        // Cleared at the start of every call, before the query for the current order is
        // subscribed.
        backgroundSubscriptions.clear();
        OrderByEnum orderBy = orderByData.getValue();
        // Null counts as descending.
        boolean ascending = Boolean.TRUE.equals(ascendingData.getValue());
        String column;
        int kind;
        if (orderBy == OrderByEnum.NAME) {
            column = "name COLLATE NOCASE";
            kind = 0;
        } else if (orderBy == OrderByEnum.FULL_SIZE) {
            column = "size";
            kind = 4;
        } else {
            column = "lastUpdatedDate";
            kind = 2;
        }
        // Example: NAME ascending gives "select * from pdffile order by name COLLATE NOCASE ASC".
        // The column is always one of the three fixed strings above.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from pdffile order by " + column + (ascending ? " ASC" : " DESC"), 0);
        PdfFileDaoImpl dao = (PdfFileDaoImpl) repository.pdfFileDao;
        // The kind pairs up per column, with ascending even and descending the next number: name
        // 0/1, date 2/3, size 4/5.
        PdfFileQueryCallable callable = new PdfFileQueryCallable(dao, query, ascending ? kind : kind + 1);
        // Room's flowable runs the query again whenever the PDFFile table changes.
        subscribeFlowable(RxRoom.createFlowable(dao.database, new String[]{"PDFFile"}, callable), files -> filesOut.setValue((List<PdfFileEntity>) files));
    }

    public final void loadPdfFile(long id) {
        subscribeSingle(repository.getFileById(id), file -> fileData.setValue((PdfFileEntity) file));
    }

    public final MutableLiveData<PdfFileEntity> getSelectedPdfFile() {
        return selectedPdfFile;
    }

    public final MutableLiveData<Boolean> getLoadingEvents() {
        return creating;
    }

    public final SingleEventLiveData getErrorEvents() {
        return messageData;
    }
}
