package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import actions.EmptyAction;

import android.content.ContentResolver;


import jobs.GalleryCleanupAction;

import repository.PdfFileRepository;

import io.reactivex.rxjava3.core.Completable;

import util.FileNameValidator;

public class MainViewModel extends BaseViewModel {
    public PdfFileRepository repository;
    public ContentResolver contentResolver;

    public final void clearAllImages() {
        GalleryCleanupAction callable = new GalleryCleanupAction(repository, 0);
        subscribeCompletable(Completable.fromAction(callable), new EmptyAction());
    }

    public final void clearAllFiles() {
        GalleryCleanupAction callable = new GalleryCleanupAction(repository, 1);
        subscribeCompletable(Completable.fromAction(callable), new EmptyAction());
    }

    // the storage permission was just granted: index the device's images now
    public final void onStoragePermissionGranted() {
        subscribeCompletable(Completable.fromCallable(() -> FileNameValidator.scanImages(contentResolver, repository.dao)), new EmptyAction());
    }

    // access to all images was just granted (Android 14+): index them again from the start
    public final void onMediaAccessGranted() {
        // andThen starts the scan only after the cleanup completes. This uses the same cleanup
        // mode as clearAllImages.
        subscribeCompletable(Completable.fromAction(new GalleryCleanupAction(repository, 0))
                .andThen(Completable.fromCallable(() -> FileNameValidator.scanImages(contentResolver, repository.dao))), new EmptyAction());
    }

    // the gallery came back empty: the images may not have been indexed yet
    public final void onImagesEmpty() {
        // Starts a new scan on every call, so each empty result triggers another one.
        onStoragePermissionGranted();
    }
}
