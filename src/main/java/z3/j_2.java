package z3;

import android.graphics.Bitmap;

import com.yalantis.ucrop.callback.BitmapCropAsBitmapCallback;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;

/**
 * The app's callbacks merged by the minified build into a class of this package; the code builds case 16: the
 * camera screen's photo has been cropped, so it is saved.
 */
public final class j_2 implements BitmapCropAsBitmapCallback {
    public final Object owner;
    public final int kind;

    public j_2(Object owner, int kind) {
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
        fragment.dismissLoading();
        fragment.showSnackbar(t.getMessage());
    }
}
