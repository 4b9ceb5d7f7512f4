/*
 * Finishes camera setup once the provider future is done. It stores the provider on the camera
 * fragment and, when a camera is present, prepares the use cases and binds the preview and capture
 * to the fragment's lifecycle. A failed future shows its message instead, and nothing is bound.
 */
package app.nav;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;

/**
 * Run when the camera provider is ready (kind 16): the camera screen binds its preview and capture to the chosen
 * camera.
 */
public final class CameraProviderListener implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object future;

    public CameraProviderListener(int kind, Object owner, Object future) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        TakePhotoFragment fragment = (TakePhotoFragment) owner;
        try {
            // get() blocks until the future completes; on failure the message is shown and
            // cameraProvider keeps its earlier value.
            fragment.cameraProvider = ((ListenableFuture<ProcessCameraProvider>) future).get();
        } catch (ExecutionException | InterruptedException e) {
            fragment.showSnackbar(e.getMessage());
            return;
        }
        if (fragment.hasCamera()) {
            fragment.setupCamera();
            // unbindAll releases use cases from any earlier bind before the fresh preview and
            // capture are bound to the fragment's lifecycle.
            fragment.cameraProvider.unbindAll();
            fragment.cameraProvider.bindToLifecycle(fragment, fragment.cameraSelector, fragment.preview, fragment.imageCapture);
        }
    }
}
