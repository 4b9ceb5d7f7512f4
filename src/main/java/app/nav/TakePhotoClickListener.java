/*
 * Handles the camera screen's buttons, with action choosing what to do. It can take a picture
 * using the view model's flash mode, switch between the front and back lenses, or leave the
 * screen. It can also crop and save, closing afterwards or not, or discard the capture and return
 * to the live preview. The closeAfterSave flag set here is read by TakePhotoObserver when the save
 * result arrives.
 */
package app.nav;

import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import app.binding.CameraBindingBase;

import pdf.converter.imagetopdf.jpgtopdf.enums.FlashSateEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;

public final class TakePhotoClickListener implements View.OnClickListener {
    public final int action;
    public final TakePhotoFragment fragment;

    public TakePhotoClickListener(TakePhotoFragment fragment,
                                  int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Auto is the default, used when the view model has no flash state.
        int flashMode = ImageCapture.FLASH_MODE_AUTO;
        switch (this.action) {
            case 0: {
                ImageCapture imageCapture = fragment.imageCapture;
                androidx.databinding.ObservableField flashState = fragment.takePhotoViewModel.flashState;
                if (flashState != null) {
                    Object state = flashState.get();
                    if (state != null) {
                        flashMode = ((FlashSateEnum) state).mode;
                    }
                }
                // Only the three CameraX modes are accepted. Any other mode from the enum throws
                // before setFlashMode is called.
                if (flashMode != ImageCapture.FLASH_MODE_AUTO && flashMode != ImageCapture.FLASH_MODE_ON && flashMode != ImageCapture.FLASH_MODE_OFF) {
                    throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
                }
                imageCapture.setFlashMode(flashMode);
                // The callback runs on the main thread's executor, so it can update views
                // directly.
                fragment.imageCapture.takePicture(ContextCompat.getMainExecutor(fragment.requireContext()),
                        new TakePhotoCaptureCallback(fragment));
                return;
            }
            case 1: {
                // Without a camera the tap does nothing. Otherwise the lens flips and the camera
                // provider is set up again. A lensFacing value that is neither front nor back is
                // left unchanged.
                if (fragment.cameraAvailable) {
                    int lensFacing = fragment.lensFacing;
                    if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                        fragment.lensFacing = CameraSelector.LENS_FACING_BACK;
                    } else if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                        fragment.lensFacing = CameraSelector.LENS_FACING_FRONT;
                    }
                    fragment.initCameraProvider();
                }
                return;
            }
            case 2: {
                this.fragment.navigateUp();
                return;
            }
            case 3: {
                // Action 3 closes the screen after the save result arrives, and action 4 stays for
                // another photo. TakePhotoObserver kind 0 reads this flag.
                fragment.cropAndSave();
                fragment.closeAfterSave = true;
                return;
            }
            case 4: {
                fragment.cropAndSave();
                fragment.closeAfterSave = false;
                return;
            }
            default: {
                // This matches the non-closing path in TakePhotoObserver, and it also drops the
                // captured bitmap.
                fragment.takePhotoViewModel.isCaptured.set(Boolean.FALSE);
                if (fragment.cameraAvailable) {
                    ((CameraBindingBase) fragment.binding).flipCameraButton.setVisibility(View.VISIBLE);
                }
                fragment.capturedBitmap = null;
                return;
            }
        }
    }
}
