/*
 * Turns a captured bitmap into a saved file and reports the outcome through two LiveData: the
 * written path on success, or the error message on failure.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import androidx.lifecycle.MutableLiveData;

import adapter.BindingAdapters;

import app.ads.MediaScanListener;
import app.ads.StoragePaths;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import pdf.converter.imagetopdf.jpgtopdf.enums.FlashSateEnum;

import util.FileNameValidator;

public class TakePhotoViewModel extends BaseViewModel {
    /**
     * The media scan in saveBitmap needs it, so it must be set before a save completes.
     */
    public Context context;

    public final androidx.databinding.ObservableField<FlashSateEnum> flashState = new androidx.databinding.ObservableField<>(FlashSateEnum.FLASH_AUTO);
    public final androidx.databinding.ObservableField<Boolean> isCaptured = new androidx.databinding.ObservableField<>(Boolean.FALSE);
    // the path of the photo just saved
    public final MutableLiveData<String> savedPathData = new MutableLiveData<>();
    // why saving it failed
    public final MutableLiveData<String> saveErrorData = new MutableLiveData<>();

    // writes the photo as a JPEG into the pictures folder, off the main thread, and has the media store scan it
    public final void saveBitmap(Bitmap bitmap) {
        // The name comes from BindingAdapters.newFileName with ".jpg" added. The callable's return
        // value is the path that the success branch scans and posts.
        subscriptions.add(Single.fromCallable(() -> FileNameValidator.saveBitmap(bitmap, BindingAdapters.newFileName() + ".jpg", StoragePaths.picturesDir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // Scanned with the MIME type image/jpeg so the media store indexes the new
                    // file; MediaScanListener receives the result.
                    MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, new MediaScanListener());
                    savedPathData.setValue(path);
                }, error -> saveErrorData.setValue(error.getMessage())));
    }
}
