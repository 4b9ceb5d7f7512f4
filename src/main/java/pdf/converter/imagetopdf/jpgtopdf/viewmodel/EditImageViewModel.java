package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.lorrolix.PdfViewModel;

import helpers.FileNameValidator;

import java.util.Objects;

import repository.PdfFileRepository;

import rx.BaseSingle;
import rx.CallableSingle;
import rx.CallbackObserver;
import rx.HookedObserver;
import rx.HookedSingle;
import rx.MainSchedulers;
import rx.ScheduledSingle;
import rx.SchedulerPool;
import rx.TaskScheduler;

import app.ads.SingleEventLiveData;

import imagetopdf.jobs.EditImageCallback;
import tasks.FinishAction;
import imagetopdf.jobs.PhotoFilterTask;
import imagetopdf.jobs.ResultCallback;

public class EditImageViewModel extends PdfViewModel {
    public ContentResolver contentResolver;
    public PdfFileRepository repository;

    public final MutableLiveData<Bitmap> bitmapSource = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressSource = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errorSource = new MutableLiveData<>();
    public final MutableLiveData<Boolean> doneSource = new MutableLiveData<>();
    public final SingleEventLiveData eventSource = new SingleEventLiveData();
    public final RectF cropBounds = new RectF();

    public final MutableLiveData<Bitmap> bitmapData = bitmapSource;
    public final MutableLiveData<Boolean> progressData = progressSource;
    public final MutableLiveData<Throwable> errorData = errorSource;
    public final MutableLiveData<Boolean> doneData = doneSource;
    public final SingleEventLiveData eventData = eventSource;
    public final ObservableField<Integer> modeState = new ObservableField<>(Integer.valueOf(0));

    public int rotationDegrees = 0;

    public float scale = 1.0F;

    public static Bitmap transformBitmap(Bitmap bitmap, float rotate, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();

        if (rotate != 0) matrix.postRotate(rotate);

        if (scaleX != 0 || scaleY != 0)
            matrix.postScale(scaleX, scaleY, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public final void processBitmap(Bitmap bitmap) {
        int rotationDegrees = this.rotationDegrees;
        PhotoFilterTask task = new PhotoFilterTask(bitmap, rotationDegrees);
        CallableSingle source = new CallableSingle(task, 1);
        TaskScheduler scheduler = SchedulerPool.computationScheduler;
        Objects.requireNonNull(scheduler, "scheduler is null");
        ScheduledSingle subscribedSingle = new ScheduledSingle(source, scheduler, 1);
        TaskScheduler mainThread = MainSchedulers.mainThread();
        ScheduledSingle observedSingle = new ScheduledSingle(subscribedSingle, mainThread, 0);
        EditImageCallback onSubscribe = new EditImageCallback(this, 3);
        BaseSingle single = new HookedSingle(observedSingle, onSubscribe, 1);
        FinishAction onFinish = new FinishAction(this, 8);
        ResultCallback onSuccess = new ResultCallback(bitmapSource, 0);
        EditImageCallback onError = new EditImageCallback(this, 4);
        CallbackObserver observer = new CallbackObserver(onSuccess, onError);
        Objects.requireNonNull(observer, "observer is null");
        try {
            single.subscribeActual(new HookedObserver(observer, onFinish));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FileNameValidator.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
        disposables.add(observer);
    }
}
