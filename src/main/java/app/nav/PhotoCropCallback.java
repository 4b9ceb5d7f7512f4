/*
 * Crop callback for the camera screen that casts its owner to TakePhotoFragment on each call. On
 * success it passes the cropped bitmap to the view model's saveBitmap. On failure it dismisses the
 * loading indicator and then shows the error message.
 */
package app.nav;

import android.graphics.Bitmap;

import com.yalantis.ucrop.callback.BitmapCropAsBitmapCallback;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;

/**
 * The camera screen's crop (kind 16): the cropped photo is saved, or the failure shown.
 */
public final class PhotoCropCallback implements BitmapCropAsBitmapCallback {
    public final Object owner;
    public final int kind;

    public PhotoCropCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onBitmapCropped(Bitmap bitmap) {
        ((TakePhotoFragment) owner).takePhotoViewModel.saveBitmap(bitmap);
    }

    @Override
    public final void onCropFailure(Throwable t) {
        TakePhotoFragment fragment = (TakePhotoFragment) owner;
        // Nothing is saved when the crop fails, so the loading indicator is closed here before the
        // message appears.
        fragment.dismissLoading();
        fragment.showSnackbar(t.getMessage());
    }
}
