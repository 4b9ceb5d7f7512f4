/*
 * Runs a GalleryCallable job and hands its result to a JobDoneListener. On creation it runs the
 * job once on the IO scheduler, but only if image-read permission is granted, and delivers the
 * result on the main thread. It also watches the MediaStore images collection and reruns the job
 * on each change. Every subscription goes into one CompositeDisposable, which onDestroy disposes
 * after unregistering the observer.
 */
package pdf.converter.imagetopdf.jpgtopdf.service;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import base.BaseImageService;

import repository.PdfFileRepository;


public class ImageService extends BaseImageService {
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static, so all instances share it; it is false only between onCreate and onDestroy.
     */
    public static boolean stopped = true;

    public PdfFileRepository fileRepository;
    public PdfFileRepository imageRepository;
    // the device's images changed: index the new ones
    public final ContentObserver mediaObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // selfChange is ignored, so every change reruns the whole job. Without observeOn here,
            // JobDoneListener receives the result on an IO thread.
            disposables.add(Single.fromCallable(new jobs.GalleryCallable(ImageService.this, 4))
                    .subscribeOn(Schedulers.io()).subscribe(new imagetopdf.jobs.JobDoneListener(ImageService.this, 2), Functions.ON_ERROR_MISSING));
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        // Scan images only when the media read permission is granted
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)) {
            // Below API 23 permissions are granted at install time. From API 33, image access is
            // checked with READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
            Single task = Single.fromCallable(new jobs.GalleryCallable(this, 4))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            ConsumerSingleObserver observer = new ConsumerSingleObserver(new imagetopdf.jobs.JobDoneListener(this, 2), Functions.ON_ERROR_MISSING);
            task.subscribe(observer);
            disposables.add(observer);
        }
        // Registered even when permission is missing. notifyForDescendants true also reports
        // changes to individual image URIs under the collection.
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
        stopped = false;
    }


    @Override
    public final void onDestroy() {
        getContentResolver().unregisterContentObserver(mediaObserver);
        // Cancels any running gallery job; a disposed CompositeDisposable also disposes anything
        // added to it later.
        disposables.dispose();
        stopped = true;
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so clients can start this service but not bind to it.
        return null;
    }
}
