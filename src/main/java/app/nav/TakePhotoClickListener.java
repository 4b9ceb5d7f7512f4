package app.nav;

import android.view.View;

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
        int flashMode = 0;
        switch (this.action) {
            case 0: {
                TakePhotoFragment takePhotoFragment = this.fragment;
                ImageCapture imageCapture = takePhotoFragment.imageCapture;
                androidx.databinding.g_2 flashState = takePhotoFragment.takePhotoViewModel.flashState;
                if (flashState != null) {
                    Object state = flashState.d;
                    if (state != null) {
                        flashMode = ((FlashSateEnum) state).mode;
                    }
                }
                if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                    throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
                }
                imageCapture.setFlashMode(flashMode);
                takePhotoFragment.imageCapture.takePicture(ContextCompat.getMainExecutor(takePhotoFragment.requireContext()),
                        new TakePhotoCaptureCallback(takePhotoFragment));
                return;
            }
            case 1: {
                TakePhotoFragment takePhotoFragment = this.fragment;
                if (takePhotoFragment.cameraAvailable) {
                    int lensFacing = takePhotoFragment.lensFacing;
                    if (lensFacing == 0) {
                        takePhotoFragment.lensFacing = 1;
                    } else if (lensFacing == 1) {
                        takePhotoFragment.lensFacing = 0;
                    }
                    takePhotoFragment.initCameraProvider();
                }
                return;
            }
            case 2: {
                this.fragment.navigateUp();
                return;
            }
            case 3: {
                TakePhotoFragment takePhotoFragment = this.fragment;
                takePhotoFragment.cropAndSave();
                takePhotoFragment.isSaving = true;
                return;
            }
            case 4: {
                TakePhotoFragment takePhotoFragment = this.fragment;
                takePhotoFragment.cropAndSave();
                takePhotoFragment.isSaving = false;
                return;
            }
            default: {
                TakePhotoFragment takePhotoFragment = this.fragment;
                takePhotoFragment.takePhotoViewModel.isCaptured.d(Boolean.FALSE);
                if (takePhotoFragment.cameraAvailable) {
                    ((CameraBindingBase) takePhotoFragment.binding).flipCameraButton.setVisibility(View.VISIBLE);
                }
                takePhotoFragment.capturedBitmap = null;
                return;
            }
        }
    }
}
