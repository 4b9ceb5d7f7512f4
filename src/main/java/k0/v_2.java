package k0;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;

/**
 * The app's runnables merged by the minified build into a class of this package; the code builds case 16: the camera
 * provider is ready, so the camera screen binds its preview and capture to the chosen camera.
 */
public final class v_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object future;

    public v_2(int kind, Object owner, Object future) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        TakePhotoFragment fragment = (TakePhotoFragment) owner;
        try {
            fragment.cameraProvider = ((ListenableFuture<ProcessCameraProvider>) future).get();
        } catch (ExecutionException | InterruptedException e) {
            fragment.showSnackbar(e.getMessage());
            return;
        }
        if (fragment.hasCamera()) {
            fragment.setupCamera();
            fragment.cameraProvider.unbindAll();
            fragment.cameraProvider.bindToLifecycle(fragment, fragment.cameraSelector, fragment.preview, fragment.imageCapture);
        }
    }
}
