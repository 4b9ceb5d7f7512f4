package app.nav;

import android.graphics.Bitmap;
import android.view.View;

import com.yalantis.ucrop.callback.BitmapCropAsBitmapCallback;

import app.binding.ImageEditBinding;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CropImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

/**
 * The crop screen's buttons (one class for all, by kind): 0 back without cropping, 1 crop the
 * image to the frame; the cropped image replaces the edited one and the editor shows it.
 */
public final class CropClickListener implements View.OnClickListener, BitmapCropAsBitmapCallback {
    public final CropImageFragment fragment;
    public final int kind;

    public CropClickListener(CropImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes back. Any other kind crops.
        switch (kind) {
            case 0:
                fragment.navigateUp();
                return;
            // cropAsBitmap reports back through onBitmapCropped or onCropFailure of this listener.
            default:
                ((ImageEditBinding) fragment.binding).cropView.cropAsBitmap(this);
        }
    }

    @Override
    public final void onBitmapCropped(Bitmap bitmap) {
        EditImageViewModel viewModel = fragment.editImageViewModel;
        // the crop keeps the filter shown: the cropped image is the one later filters start from
        viewModel.rotationDegrees = 0;
        viewModel.progressSource.setValue(bitmap);
        viewModel.bitmapSource.setValue(bitmap);
        // Navigates back only after both values are set, so the editor shows the cropped image on
        // return.
        fragment.navigateUp();
    }

    @Override
    public final void onCropFailure(Throwable t) {
        // On failure the crop screen stays open.
        fragment.showSnackbar(t.getMessage());
    }
}
