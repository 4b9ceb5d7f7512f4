/*
 * Runs a camera screen. After the preview has been laid out and camera permission is held, it
 * obtains the CameraX provider asynchronously, picks a lens, and builds the preview and capture
 * use cases; a captured bitmap is then cropped and saved through TakePhotoViewModel.
 * cameraProvider, cameraSelector, lensFacing and capturedBitmap are set by callbacks and read by
 * the methods here. On Q and older, saving first needs storage permission, and onPermissionResult
 * resumes the camera start or the pending save. HostActivity is told when the screen is shown and
 * hidden.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;


import com.google.common.util.concurrent.ListenableFuture;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.binding.CameraBinding;

import app.dialog.MessageDialog;

import app.nav.TakePhotoClickListener;
import handlers.TakePhotoFragmentInjector;
import app.nav.TakePhotoObserver;

import app.nav.CameraProviderListener;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.TakePhotoViewModel;

public class TakePhotoFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public TakePhotoViewModel takePhotoViewModel;
    public ImageViewModel imageViewModel;
    public Preview preview;
    public ImageCapture imageCapture;
    /**
     * Starts on the back lens; setLensFacing keeps cameraSelector in step with this value.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Set once the provider future completes; hasCamera dereferences it, so it must not run
     * earlier.
     */
    public ProcessCameraProvider cameraProvider;
    public CameraSelector cameraSelector;
    /**
     * Portrait target used for both preview and capture; CameraX treats it as a hint and picks the
     * closest supported size.
     */
    public Size targetResolution = new Size(1080, 1920);
    /**
     * Null until a photo is taken; cropAndSave and the storage result both act only when it holds
     * a bitmap.
     */
    public Bitmap capturedBitmap;
    public boolean closeAfterSave = false;

    /**
     * True only when both lenses exist, matching the visibility of the flip button.
     */
    public boolean cameraAvailable = true;

    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_take_photo;
    }

    @Override
    public final void onPermissionResult(String permission, boolean granted) {
        // A granted camera permission starts the provider; a denial does nothing here.
        if (permission.equals(Manifest.permission.CAMERA)) {
            if (granted) {
                initCameraProvider();
            }
        } else if (permission.equals("STORAGE_PERMISSION")) {
            // A storage grant resumes saving only when a photo is waiting, showing the loading
            // indicator first.
            if (granted && capturedBitmap != null) {
                showLoading();
                takePhotoViewModel.saveBitmap(capturedBitmap);
            }
        }
    }

    /**
     * requireContext throws if the fragment is detached. The listener runs on the main executor,
     * so it can touch views when the provider is ready.
     */
    public final void initCameraProvider() {
        Context context = requireContext();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);

        cameraProviderFuture.addListener(new CameraProviderListener(16, this, cameraProviderFuture),
                ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * A lens whose lookup throws counts as missing. With both lenses, the flip button shows, the
     * lens is unchanged and the result is true. With one lens, the flip button hides and the
     * selector is forced to that lens, for example to FRONT on a device with only a front camera.
     * With none, a message dialog opens and the result is false.
     */
    public final boolean hasCamera() {
        boolean hasFront = false;
        try {
            hasFront = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            // treated as no front camera
        }
        boolean hasBack = false;
        try {
            hasBack = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            // treated as no back camera
        }
        if (hasFront && hasBack) {
            ((CameraBinding) binding).flipCameraButton.setVisibility(View.VISIBLE);
            cameraAvailable = true;
            return true;
        } else {
            ((CameraBinding) binding).flipCameraButton.setVisibility(View.GONE);
            cameraAvailable = false;
            if (hasFront) {
                setLensFacing(CameraSelector.LENS_FACING_FRONT);
                return true;
            } else if (hasBack) {
                setLensFacing(CameraSelector.LENS_FACING_BACK);
                return true;
            } else {
                String message = getString(R.string.message_no_camera_available);
                MessageDialog dialog = MessageDialog.showDialog(getParentFragmentManager(), message);
                dialog.dismissRequestListener = new imagetopdf.jobs.JobDoneListener(this, 3);
                return false;
            }
        }
    }


    /**
     * Builds but does not bind the use cases; capture favours quality over latency, and the
     * selector is rebuilt from the current lensFacing.
     */
    public final void setupCamera() {
        preview = new Preview.Builder().setTargetResolution(targetResolution).build();
        preview.setSurfaceProvider(((CameraBinding) binding).previewView.getSurfaceProvider());

        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetResolution(targetResolution)
                .build();
        setLensFacing(lensFacing);
    }

    /**
     * Rebuilds the selector every time so cameraSelector never disagrees with lensFacing.
     */
    public final void setLensFacing(int lensFacing) {
        this.lensFacing = lensFacing;
        cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
    }

    /**
     * Does nothing without a bitmap or an activity. On Q and older it stops early when
     * checkStoragePermission fails, or launches the WRITE_EXTERNAL_STORAGE request and returns;
     * newer versions skip the storage checks.
     */
    public final void cropAndSave() {
        if (capturedBitmap != null && getActivity() != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!checkStoragePermission(getActivity())) {
                    return;
                }
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                    storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
            }
            // crop the captured photo before it is saved
            showLoading();
            ((CameraBinding) binding).cropView.cropAsBitmap(new app.nav.PhotoCropCallback(this, 16));
        }
    }

    /**
     * Scaling is turned off in the crop view, and each button gets a TakePhotoClickListener told
     * apart by its index.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CameraBinding) binding).cropView.setScaleEnabled(false);
        ((CameraBinding) binding).captureButton.setOnClickListener(new TakePhotoClickListener(this, 0));
        ((CameraBinding) binding).flipCameraButton.setOnClickListener(new TakePhotoClickListener(this, 1));
        ((CameraBinding) binding).backButton.setOnClickListener(new TakePhotoClickListener(this, 2));
        ((CameraBinding) binding).saveAndCloseButton.setOnClickListener(new TakePhotoClickListener(this, 3));
        ((CameraBinding) binding).saveAndContinueButton.setOnClickListener(new TakePhotoClickListener(this, 4));
        ((CameraBinding) binding).retakeButton.setOnClickListener(new TakePhotoClickListener(this, 5));

        ((CameraBinding) binding).previewView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // The listener removes itself on its first call, so the camera starts once,
                    // after previewView has a size.
                    @Override
                    public void onGlobalLayout() {
                        ((CameraBinding) binding).previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (checkCameraPermission()) {
                            initCameraProvider();
                        }
                    }
                });
        // Observers follow the view lifecycle, so save results arriving after the view is gone are
        // dropped.
        takePhotoViewModel.savedPathData.observe(getViewLifecycleOwner(), new TakePhotoObserver(this, 0));
        takePhotoViewModel.saveErrorData.observe(getViewLifecycleOwner(), new TakePhotoObserver(this, 1));
    }

    @Override
    public final void onDestroyView() {
        // The host is told before the view is torn down; any other host activity is ignored.
        if (getActivity() != null && getActivity() instanceof HostActivity)
            ((HostActivity) getActivity()).onCameraScreenHidden();
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the host is told again after returning from
        // another screen.
        if (getActivity() != null && getActivity() instanceof HostActivity)
            ((HostActivity) getActivity()).onCameraScreenShown();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The photo view model is scoped to this fragment and cleared with it, while
        // ImageViewModel is the activity-wide instance that SelectImageFragment also uses.
        takePhotoViewModel = new ViewModelProvider(this).get(TakePhotoViewModel.class);
        imageViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        ((CameraBinding) binding).setViewModel(takePhotoViewModel);
    }

    /**
     * Builds the Hilt wrapper once from the raw host context and reads the context-fix flag at the
     * same time.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so only one FragmentComponentManager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper context;
        // Returns null after detach unless the Hilt flag is disabled, in which case the cached
        // wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models, including TakePhotoViewModel
        // from this fragment's provider.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before the component is resolved, since the component relies on the
        // attached context.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component is resolved
            ((TakePhotoFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloned into Hilt's wrapper so inflated views see the fragment component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = componentContext;
        // Re-attaching to a different activity fails with IllegalStateException; the first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((TakePhotoFragmentInjector) generatedComponent()).getClass();
        }
    }
}
