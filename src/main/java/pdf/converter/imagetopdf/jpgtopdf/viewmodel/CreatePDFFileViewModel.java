/*
 * Keeps the state of a PDF being built from images and writes records for it to the database. The
 * selected images live in selectedFiles, which removeFile, sortFiles and loadFiles change.
 * mergeFiles hands a list and pendingSettings to a PdfMergeJob on that job's executor. saveFile
 * updates or inserts the PDF record for a written file, saveSettings stores pendingSettings under
 * a PDF id, and insertFiles adds one detail row per image. Database work is wrapped in a
 * Completable or Single and passed to subscribeCompletable or subscribeSingle together with a
 * callback.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import actions.EmptyAction;

import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.lifecycle.MutableLiveData;


import callbacks.ResultConsumer;

import app.pdf.dao.PdfDao;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfFileUpdateCallable;
import app.pdf.dao.PdfSettingDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.pdfexport.DispatchTask;
import app.pdfexport.PdfMergeCallback;
import app.pdfexport.PdfMergeJob;

import model.PdfFileEntity;
import entity.PdfFileDetailEntity;
import model.ImageLocal;
import model.PdfSettings;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;

import repository.PdfFileRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import app.ads.MediaScanListener;
import app.ads.SingleEventLiveData;

import imagetopdf.jobs.CreatePdfTask;
import imagetopdf.jobs.SortTask;

import util.DaoCallable;

public class CreatePDFFileViewModel extends BaseViewModel {
    public PdfFileRepository repository;
    public PdfMergeJob currentTask;
    /**
     * Settings used by the next merge and by saveSettings, which stamps a PDF id into this same
     * object; it must be set before either runs.
     */
    public PdfSettings pendingSettings;
    public PdfFileRepository fileRepository;
    public PdfFileRepository pdfStorage;

    public final SingleEventLiveData filesSource = new SingleEventLiveData();
    public final SingleEventLiveData errorSource = new SingleEventLiveData();
    public final SingleEventLiveData progressSource = new SingleEventLiveData();
    public final SingleEventLiveData selectedFiles = new SingleEventLiveData();
    public final SingleEventLiveData resultSource = new SingleEventLiveData();
    public final MutableLiveData<Integer> countSource = new MutableLiveData<>();
    public final MutableLiveData mergeStateSource = new MutableLiveData();
    public final MutableLiveData<Boolean> loadingSource = new MutableLiveData<>();

    /**
     * Each *Data field is the same object as its matching *Source field, so a post to the source
     * is seen through the data field; pdfNameData is its own instance.
     */
    public final SingleEventLiveData filesData = filesSource;
    public final SingleEventLiveData pdfNameData = new SingleEventLiveData();
    public final SingleEventLiveData progressData = progressSource;
    public final SingleEventLiveData selectionData = selectedFiles;
    public final SingleEventLiveData selectedData = resultSource;
    public final MutableLiveData<Integer> countData = countSource;
    public final MutableLiveData mergeStateData = mergeStateSource;
    public final MutableLiveData<Boolean> loadingData = loadingSource;
    public final SingleEventLiveData errorData = errorSource;

    /**
     * Sort choice read by sortFiles; it starts as manual order, descending.
     */
    public OrderByEnum orderBy = OrderByEnum.MANUALLY;
    public boolean ascending = false;

    public final void saveFile(Context context, long id, String fileName, String password, File outFile, List<ImageLocal> items) {
        // A positive id means the PDF already has a record, so it is updated in place and settings
        // are saved under that id; a zero or negative id inserts a new record, and this branch
        // does not call saveSettings.
        if (id > 0) {
            String absolutePath = outFile.getAbsolutePath();
            // In both branches the first image becomes the cover, so items must be non-empty; an
            // empty list throws IndexOutOfBoundsException.
            String coverPath = items.get(0).path;
            // File.length returns 0 for a file that does not exist, so the stored size is 0 in
            // that case.
            double fileSize = outFile.length();
            int pageCount = items.size();
            PdfFileDaoImpl dao = (PdfFileDaoImpl) fileRepository.pdfFileDao;
            long currentTimeMillis = System.currentTimeMillis();
            PdfFileUpdateCallable callable = new PdfFileUpdateCallable(dao, absolutePath, fileSize, coverPath, pageCount, currentTimeMillis, id);
            subscribeCompletable(Completable.fromCallable(callable), new CreatePdfTask(this, id, items, 0));
            saveSettings(id);
        } else {
            String absolutePath = outFile.getAbsolutePath();
            String coverPath = items.get(0).path;
            double fileSize = outFile.length();
            int pageCount = items.size();
            PdfFileEntity record = new PdfFileEntity(0L, fileName, password, absolutePath, coverPath, System.currentTimeMillis(), pageCount, fileSize);
            PdfFileDaoImpl dao = (PdfFileDaoImpl) fileRepository.pdfFileDao;
            DaoCallable callable = new DaoCallable(3, dao, record);
            // The insert's result goes to ResultConsumer together with the images.
            subscribeSingle(Single.fromCallable(callable), new ResultConsumer(16, this, items));
        }
        // Runs in both branches once the database work has been handed off; a null context skips
        // the media scan, which asks Android to index the written file as application/pdf.
        String filePath = outFile.getAbsolutePath();
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"application/pdf"}, new MediaScanListener());
        }
    }

    public final void insertFiles(long pdfFileId, List<ImageLocal> fileItems) {
        // Settings are stored first under the same PDF id, as a separate write from the detail
        // insert.
        saveSettings(pdfFileId);

        ArrayList<PdfFileDetailEntity> entities = new ArrayList<>();
        for (ImageLocal file : fileItems) {
            // Images with an empty path get no row: for three images where one path is empty, two
            // detail rows are written, in list order.
            if (!file.path.isEmpty()) {
                String fileName = file.path;
                PdfFileDetailEntity entity = new PdfFileDetailEntity();
                entity.pdfFileId = pdfFileId;
                entity.imagePath = fileName;
                entities.add(entity);
            }
        }

        PdfDao dao = fileRepository.detailDao;
        DaoCallable callable = new DaoCallable(1, dao, entities);
        subscribeCompletable(Completable.fromCallable(callable), new imagetopdf.jobs.JobDoneListener(this, 4));
    }

    public final void removeFile(ImageLocal fileItem) {
        // Removes only the first image with the same mediaStoreId, then posts the list again even
        // when nothing matched or it is null.
        SingleEventLiveData selectedFiles = this.selectedFiles;
        List items = (List) selectedFiles.getValue();
        if (items != null) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                ImageLocal item = (ImageLocal) iterator.next();
                if (item.mediaStoreId == fileItem.mediaStoreId) {
                    iterator.remove();
                    break;
                }
            }
        }
        selectedFiles.postValue(items);
    }

    public final void sortFiles() {
        List listImage = (List) selectedFiles.getValue();
        // Zero or one image needs no sort. A copy is sorted rather than the live value, and the
        // order settings are read once, so later setter calls do not change this run's callback.
        if (listImage != null && listImage.size() > 1) {
            ArrayList data = new ArrayList<>(listImage);
            OrderByEnum orderBy = this.orderBy;
            boolean ascending = this.ascending;
            SortTask sortTask = new SortTask(orderBy, data, ascending);
            subscribeSingle(Single.fromCallable(sortTask), new imagetopdf.jobs.SortResultCallback(this, orderBy, ascending, 1));
        }
    }

    public final void setOrderBy(OrderByEnum orderBy) {
        this.orderBy = orderBy;
    }

    public final void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public final OrderByEnum getOrderBy() {
        return orderBy;
    }

    public final boolean isAscending() {
        return ascending;
    }

    public final SingleEventLiveData getPdfNameLiveData() {
        return pdfNameData;
    }

    public final SingleEventLiveData getErrorMessageData() {
        return errorMessageData;
    }

    public final SingleEventLiveData getSelectedLiveData() {
        return selectionData;
    }

    public final PdfDao getDetailDao() {
        return fileRepository.detailDao;
    }

    // the images of a saved PDF, in page order, become the list being edited
    public final void loadFiles(Single images) {
        // setValue is LiveData's main-thread setter, so the Single has to deliver its result on
        // the main thread.
        subscribeSingle(images, selectedFiles::setValue);
    }

    public final void mergeFiles(List fileItems, File outFile, PdfMergeCallback callback) {
        MutableLiveData<Boolean> loadingSource = this.loadingSource;
        // A non-null output file starts the merge: the image count is posted, and the job is kept
        // in currentTask and run on its own executor. A null file instead posts true to
        // loadingSource and an OutOfMemoryError object to errorSource.
        if (outFile != null) {
            loadingSource.postValue(Boolean.FALSE);
            countSource.postValue(fileItems.size());
            PdfMergeJob task = new PdfMergeJob(fileItems, pendingSettings, outFile.getAbsolutePath(), callback);
            currentTask = task;
            DispatchTask runnable = new DispatchTask(task, 0);
            task.executor.execute(runnable);
        } else {
            loadingSource.postValue(Boolean.TRUE);
            errorSource.postValue(new OutOfMemoryError());
        }
    }

    public final void saveSettings(long pdfFileId) {
        PdfSettings settings = pendingSettings;
        // Stamps the id into the shared pendingSettings object before the write, so
        // pendingSettings must be non-null, and a later call with another id changes the same
        // object.
        settings.pdfID = pdfFileId;
        PdfSettingDao dao = pdfStorage.settingsDao;
        DaoCallable callable = new DaoCallable(4, dao, settings);
        subscribeCompletable(Completable.fromCallable(callable), new EmptyAction());
    }
}
