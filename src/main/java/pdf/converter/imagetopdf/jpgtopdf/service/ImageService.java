package pdf.converter.imagetopdf.jpgtopdf.service;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import androidx.emoji2.text.u_2;

import threads.WorkSchedulers;

import base.BaseImageService;

import mainthread.MainThreadSchedulers;

import disposal.DisposableBag;

import repository.PdfFileRepository;

import compat.PermissionCompat;

import reactive.SingleTask;

import single.CallableSingle;

import observer.ConsumerObserver;

import functions.ErrorHandlers;

public class ImageService extends BaseImageService {
    public final DisposableBag disposables = new DisposableBag(0);

    public static boolean stopped = true;

    public PdfFileRepository thumbnailLoader;
    public PdfFileRepository imageLoader;
    public final u_2 mediaObserver = new u_2(this, new Handler(), 1);

    @Override
    public final void onCreate() {
        super.onCreate();
        // Scan images only when the media read permission is granted
        if (Build.VERSION.SDK_INT < 23 || (Build.VERSION.SDK_INT < 33 ? PermissionCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 : PermissionCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0)) {
            SingleTask task = new CallableSingle(new com.google.firebase.installations.b_2(this, 4), 1)
                    .subscribeOn(WorkSchedulers.io)
                    .observeOn(MainThreadSchedulers.mainThread());
            ConsumerObserver observer = new ConsumerObserver(new com.yalantis.ucrop.view.b_2(this, 2), ErrorHandlers.onErrorMissing);
            task.subscribe(observer);
            disposables.add(observer);
        }
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
        stopped = false;
    }


    @Override
    public final void onDestroy() {
        getContentResolver().unregisterContentObserver(mediaObserver);
        stopped = true;
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
