/*
 * Holds the state of an image being edited and runs the edit off the main thread. processBitmap
 * applies the current rotation through a PhotoFilterTask on the computation scheduler and sends
 * the result to bitmapSource, with separate callbacks for subscribe, error and finish.
 * transformBitmap is a static helper that rotates and scales a bitmap.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;


import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;

import repository.PdfFileRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ads.StoragePaths;

import app.ads.SingleEventLiveData;

import imagetopdf.jobs.EditImageCallback;
import tasks.FinishAction;
import imagetopdf.jobs.PhotoFilterTask;
import imagetopdf.jobs.ResultCallback;

public class EditImageViewModel extends BaseViewModel {
    public ContentResolver contentResolver;
    public PdfFileRepository repository;

    public final MutableLiveData<Bitmap> bitmapSource = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> progressSource = new MutableLiveData<>();
    public final MutableLiveData<String> errorSource = new MutableLiveData<>();
    public final MutableLiveData<String> pathData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> doneSource = new MutableLiveData<>();
    public final SingleEventLiveData eventSource = new SingleEventLiveData();
    public final RectF cropBounds = new RectF();

    public final MutableLiveData<Bitmap> bitmapData = bitmapSource;
    public final MutableLiveData<Bitmap> progressData = progressSource;
    public final MutableLiveData<String> errorData = errorSource;
    public final MutableLiveData<Boolean> doneData = doneSource;
    public final SingleEventLiveData eventData = eventSource;
    public final ObservableField<Integer> modeState = new ObservableField<>(Integer.valueOf(0));

    /**
     * Degrees handed to PhotoFilterTask; read once, when processBitmap starts.
     */
    public int rotationDegrees = 0;

    public float scale = 1.0F;

    /**
     * Read from StoragePaths once, when the view model is created.
     */
    public final String outputDir = StoragePaths.picturesDir;

    /**
     * Rotation is applied before scaling, and scaling pivots on the source centre. The whole
     * bitmap is drawn through the matrix with filtering, and the new bitmap is sized to the
     * transformed bounds, so rotating a 400×300 bitmap by 90 gives 300×400. Scaling is skipped
     * only when both factors are 0.
     */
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
        Single source = Single.fromCallable(task);
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The task runs on the computation pool, and its result comes back on the main thread.
        Single subscribedSingle = source.subscribeOn(scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single observedSingle = subscribedSingle.observeOn(mainThread);
        EditImageCallback onSubscribe = new EditImageCallback(this, 3);
        Single single = observedSingle.doOnSubscribe(onSubscribe);
        FinishAction onFinish = new FinishAction(this, 8);
        ResultCallback onSuccess = new ResultCallback(bitmapSource, 0);
        EditImageCallback onError = new EditImageCallback(this, 4);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
        Objects.requireNonNull(observer, "observer is null");
        // A NullPointerException passes through unchanged, throwIfFatal rethrows fatal errors, and
        // any other failure is wrapped in a NullPointerException with it as the cause.
        try {
            single.doFinally(onFinish).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
        // The observer is tracked in subscriptions along with the view model's other running work.
        subscriptions.add(observer);
    }
}
