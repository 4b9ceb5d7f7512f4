/*
 * Holds gallery state: the indexed device images, their date groups, the checked images, and
 * search and sort results. loadLocalImages keeps a live Room query open so that the image list
 * follows table changes, while loadImagesByDate, refreshImages and filterImages run one-shot work.
 * addImage, removeImage and syncSelection change imageListData, its count and checkedImagesData
 * together.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import androidx.lifecycle.MutableLiveData;


import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.ImageQueryTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.model.ImageSelectionListener;
import model.ImageLocal;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;

import repository.PdfFileRepository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ads.SingleEventLiveData;

import imagetopdf.jobs.ImageFilterTask;
import imagetopdf.jobs.ImageListCallback;
import imagetopdf.jobs.ResultCallback;
import imagetopdf.jobs.SortTask;
import imagetopdf.jobs.TypedSuccessCallback;

public class ImageViewModel extends BaseViewModel {
    public PdfFileRepository repository;

    public final MutableLiveData localImagesData = new MutableLiveData();
    public final MutableLiveData<Integer> imageCountData = new MutableLiveData<>();
    public final MutableLiveData groupsData = new MutableLiveData();
    public final SingleEventLiveData selectionEvents = new SingleEventLiveData();
    public final SingleEventLiveData resultEvents = new SingleEventLiveData();
    /**
     * Starts with an empty mutable list, while checkedImagesData starts with no value at all.
     */
    public final MutableLiveData<List<ImageLocal>> imageListData = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<ImageLocal>> dateGroupsData = new MutableLiveData<>();
    public final MutableLiveData<List<ImageLocal>> checkedImagesData = new MutableLiveData<>();
    public final ArrayList<String> takenPhotoPaths = new ArrayList<>();

    /**
     * Each *Out field is the same object as its source, not a copy.
     */
    public final MutableLiveData localImagesOut = localImagesData;
    public final MutableLiveData<Integer> imageCountOut = imageCountData;
    public final MutableLiveData groupsOut = groupsData;
    public final SingleEventLiveData selectionOut = selectionEvents;
    public final SingleEventLiveData resultOut = resultEvents;
    public final MutableLiveData<List<ImageLocal>> imageListOut = imageListData;
    public final MutableLiveData<List<ImageLocal>> checkedOut = checkedImagesData;

    public final List<ImageLocal> getCheckedImageList() {
        return checkedOut.getValue();
    }

    public final MutableLiveData<List<ImageLocal>> getImageDateGroupListLiveData() {
        return dateGroupsData;
    }

    /**
     * checkedImagesData must already hold a mutable list. The image goes to the front of that
     * list, which is changed in place without a post, and to the end of imageListData, whose list
     * and size are posted; with 2 images listed, adding one posts a count of 3.
     */
    public final void addImage(ImageLocal fileItem) {
        fileItem.setChecked(true);
        checkedImagesData.getValue().add(0, fileItem);

        List<ImageLocal> value = imageListData.getValue();
        if (value == null) {
            value = new ArrayList<>();
        }
        value.add(fileItem);
        imageListData.postValue(value);
        imageCountData.postValue(value.size());
    }

    public final void loadLocalImages() {
        // Disposes the previous live query first, so calling this again leaves one subscription
        // rather than two.
        backgroundSubscriptions.clear();
        ImageLocalDao dao = repository.dao;
        // Newest first by lastUpdatedAt; the 0 is the query's argument count.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select mediaStoreId AS keys, * from ImageLocal order by lastUpdatedAt DESC", 0);
        String[] tables = {"ImageLocal"};
        ImageQueryTask callable = new ImageQueryTask(dao, query, 3);
        // Room runs the query again and emits whenever the ImageLocal table changes, so the list
        // follows inserts and deletes without another call.
        Flowable flowable = RxRoom.createFlowable(dao.database, tables, callable);
        ImageListCallback onNext = new ImageListCallback(this, 0);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        // This is the same rule RxJava's one-argument subscribeOn uses: request calls go through
        // the scheduler unless the source is a FlowableCreate.
        boolean nonScheduledRequests = !(flowable instanceof FlowableCreate);
        Flowable observedFlowable = flowable.subscribeOn(scheduler, nonScheduledRequests).observeOn(AndroidSchedulers.mainThread());
        SuccessConsumer nextConsumer = new SuccessConsumer(onNext, 2);
        ErrorHandler errorHandler = new ErrorHandler(this, 2);
        // Requests without limit, so every emission of the query is delivered.
        LambdaSubscriber subscriber = new LambdaSubscriber(nextConsumer, errorHandler, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        observedFlowable.subscribe(subscriber);
        backgroundSubscriptions.add(subscriber);
    }

    public final void refreshImages() {
        jobs.GalleryCallable refreshCallable = new jobs.GalleryCallable(repository, 3);
        Single single = Single.fromCallable(refreshCallable);
        subscribeSingle(single, new ResultCallback(localImagesData, 1));
    }

    public final void loadImagesByDate() {
        ImageLocalDao dao = repository.dao;
        // Groups rows by calendar day in UTC. lastUpdatedAt is in milliseconds and is divided by
        // 1000 for unix seconds, so 86400000 becomes '02/01/1970'. countPhotos is the number of
        // rows in that day, HAVING drops any day whose largest lastUpdatedAt is 0 or null, and
        // days are ordered newest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "select *, strftime('%d/%m/%Y', lastUpdatedAt / 1000, 'unixepoch') as name, count(*) as countPhotos from ImageLocal GROUP BY name HAVING MAX(lastUpdatedAt) ORDER BY lastUpdatedAt DESC", 0);
        subscribeSingle(RxRoom.createSingle(new ImageQueryTask(dao, query, 2)), new ImageListCallback(this, 2));
    }

    public final void filterImages(String text, OrderByEnum orderBy, boolean isAscending) {
        ImageFilterTask task = new ImageFilterTask(this, orderBy, text, isAscending);
        Single single = Single.fromCallable(task);
        // The filtered list is posted to resultEvents, the list ViewImageFragment shows for modes
        // other than ALL_IMAGE and GROUP_BY_DATE.
        subscribeSingle(single, new TypedSuccessCallback(resultEvents, 2));
    }

    public final void removeImage(ImageLocal fileItem) {
        List<ImageLocal> value = imageListData.getValue();
        if (value == null) return;
        // indexOf uses ImageLocal.equals; only the first match is removed, and nothing is posted
        // when there is no match or no list.
        int index = value.indexOf(fileItem);
        if (index >= 0) {
            value.remove(index);
            imageListData.postValue(value);
            imageCountData.postValue(value.size());
        }
    }

    /**
     * First unchecks every listed image and empties the list. Then, when date groups exist, it
     * merges them back: each group image already checked by mediaStoreId is marked checked again,
     * and the others go through addImage. With no checked images, the groups are copied into
     * imageListData instead.
     */
    public final void syncSelection() {
        if (imageListData.getValue() != null) {
            List<ImageLocal> currentData = imageListData.getValue();
            // Walks the list backwards; each checked image is unchecked, its observable flag is
            // set to false, and every listener except those of type 2 is told.
            for (int i = currentData.size() - 1; i >= 0; i--) {
                ImageLocal item = currentData.get(i);
                if (item.checked) {
                    item.checked = false;
                    item.checkedData.set(Boolean.FALSE);
                    if (item.listeners.size() > 0) {
                        for (ImageSelectionListener action : item.listeners) {
                            if (action.getType() != 2) {
                                action.onChanged(item);
                            }
                        }
                    }
                }
            }
            // The same list object is cleared, so addImage below appends to this now-empty list.
            currentData.clear();
            imageListData.postValue(currentData);
            imageCountData.postValue(currentData.size());
        }

        if (dateGroupsData.getValue() != null && !dateGroupsData.getValue().isEmpty()) {
                if (checkedImagesData.getValue() != null && !checkedImagesData.getValue().isEmpty()) {
                    // A single group is matched by a nested scan, while more groups build a map
                    // keyed by mediaStoreId so each lookup is one get. For checked ids {5, 7} and
                    // group ids {7, 9}, 7 is marked checked again and 9 goes through addImage,
                    // which leaves imageListData as [9].
                    if (dateGroupsData.getValue().size() <= 1) {
                        for (ImageLocal item : dateGroupsData.getValue()) {
                            boolean exist = false;
                            for (ImageLocal checkItem : checkedImagesData.getValue()) {
                                if (item.mediaStoreId == checkItem.mediaStoreId) {
                                    exist = true;
                                    checkItem.setChecked(true);
                                    break;
                                }
                            }
                            // The inner scan has finished before addImage changes the checked
                            // list, so the loop over that list is not disturbed.
                            if (!exist) {
                                addImage(item);
                            }
                        }
                    } else {
                        HashMap hashmap = new HashMap<>(checkedImagesData.getValue().size());

                        for (ImageLocal item : checkedImagesData.getValue()) {
                            hashmap.put(item.mediaStoreId, item);
                        }

                        for (ImageLocal item : dateGroupsData.getValue()) {
                            ImageLocal checkItem = (ImageLocal) hashmap.get(item.mediaStoreId);
                            if (checkItem != null) {
                                checkItem.setChecked(true);
                            } else {
                                addImage(item);
                            }
                        }
                    }
                } else {
                    // A copy, so later edits to imageListData's list leave dateGroupsData's list
                    // unchanged.
                    List<ImageLocal> temp = new ArrayList<>(dateGroupsData.getValue());
                    imageListData.postValue(temp);
                }
        }
    }

    // Метод сортировки
    public final void sortImages(OrderByEnum orderBy, boolean isAscending) {
        // Sorts a copy of the current selection and posts the sorted list back into
        // selectionEvents; with no value, nothing runs.
        SingleEventLiveData selectionEvents = this.selectionEvents;
        if (selectionEvents.getValue() != null) {
            ArrayList data = new ArrayList<>((Collection) selectionEvents.getValue());
            SortTask task = new SortTask(data, orderBy, isAscending);
            subscribeSingle(Single.fromCallable(task), new TypedSuccessCallback(selectionEvents, 4));
        }
    }
}
