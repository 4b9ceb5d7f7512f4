// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), which no registry here
// serves: the process's camera provider. Its cameras are the ones the device reports through Camera2's
// CameraManager (none unless the host has some); binding to a lifecycle records the use cases on the
// camera the selector picks.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Context context;
    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider(Context context) {
        this.context = context;
    }

    /**
     * The future comes back already resolved, whereas CameraX's completes only after its camera
     * setup has run.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        synchronized (ProcessCameraProvider.class) {
            if (instance == null || instance.context != applicationContext) {
                instance = new ProcessCameraProvider(applicationContext);
            }
            future.set(instance);
        }
        return future;
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        try {
            return findCamera(cameraSelector) != null;
        } catch (CameraAccessException e) {
            throw new CameraInfoUnavailableException("Unable to read the device's cameras", e);
        }
    }

    /**
     * The lifecycle owner is ignored and any thread may call: use cases stay bound until
     * unbindAll, unlike CameraX, which requires the main thread and follows the owner's lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        Camera camera;
        try {
            camera = findCamera(cameraSelector);
        } catch (CameraAccessException e) {
            throw new IllegalArgumentException("Unable to read the device's cameras", e);
        }
        if (camera == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        synchronized (boundUseCases) {
            for (UseCase useCase : useCases) {
                useCase.bindToCamera(camera);
                if (!boundUseCases.contains(useCase)) {
                    boundUseCases.add(useCase);
                }
            }
        }
        return camera;
    }

    public void unbindAll() {
        synchronized (boundUseCases) {
            for (UseCase useCase : boundUseCases) {
                useCase.unbindFromCamera();
            }
            boundUseCases.clear();
        }
    }

    // The first camera of the device whose lens faces the way the selector requires, or null.
    private Camera findCamera(CameraSelector cameraSelector) throws CameraAccessException {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null) {
            return null;
        }
        Integer required = cameraSelector.getLensFacing();
        for (String cameraId : cameraManager.getCameraIdList()) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (required == null || required.equals(lensFacing)) {
                Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                int sensorRotationDegrees = sensorOrientation != null ? sensorOrientation : 0;
                CameraInfo cameraInfo = () -> sensorRotationDegrees;
                return () -> cameraInfo;
            }
        }
        return null;
    }
}
