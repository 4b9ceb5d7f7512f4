/*
 * Handles the result of a CameraX still capture requested by TakePhotoClickListener. On success it
 * turns the frame upright, keeps it in the fragment, shows it in the crop view, hides the
 * camera-flip button and marks the view model as captured. On failure it shows the exception's
 * message.
 */
package app.nav;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import app.binding.CameraBindingBase;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;

public final class TakePhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final TakePhotoFragment fragment;

    public TakePhotoCaptureCallback(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    // the photo, turned upright, goes into the crop view in place of the preview
    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        Bitmap frame = image.toBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(image.getImageInfo().getRotationDegrees());
        // The proxy is closed as soon as its bitmap and rotation have been read. CameraX needs
        // each ImageProxy closed before it can reuse its buffer for further captures.
        image.close();
        // For example, a 4000x3000 frame with a rotation of 90 becomes a 3000x4000 bitmap. The
        // filter flag smooths the resampling.
        fragment.capturedBitmap = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        ((CameraBindingBase) fragment.binding).cropView.setImage(fragment.capturedBitmap, 0);
        ((CameraBindingBase) fragment.binding).flipCameraButton.setVisibility(View.GONE);
        fragment.takePhotoViewModel.isCaptured.set(Boolean.TRUE);
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        fragment.showSnackbar(exception.getMessage());
    }
}
