/*
 * Holds typed references to the camera screen's views along with the view model they are bound to,
 * so that CameraBinding can update them. The value 2 passed to ViewDataBinding is the number of
 * observable local fields, matching the two registrations, 0 and 1, that CameraBinding makes.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;

import com.yalantis.ucrop.view.UCropView;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.TakePhotoViewModel;

public abstract class CameraBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView backButton;
    
    /**
     * Not final: setViewModel in CameraBinding writes it. It stays null until then, and while it
     * is null the bindings fall back to default values.
     */
    public TakePhotoViewModel viewModel;
    
    public final AppCompatImageView flipCameraButton;
    
    public final AppCompatImageView flashButton;
    
    public final AppCompatImageView retakeButton;
    
    public final AppCompatImageView saveAndCloseButton;
    
    public final AppCompatImageView saveAndContinueButton;
    
    public final AppCompatImageView captureButton;
    
    public final View bottomView;
    
    public final View backgroundView;
    
    public final UCropView cropView;
    
    public final PreviewView previewView;

    public CameraBindingBase(View view, AppCompatImageView backButton, AppCompatImageView flipCameraButton, AppCompatImageView flashButton, AppCompatImageView retakeButton, AppCompatImageView saveAndCloseButton, AppCompatImageView saveAndContinueButton, AppCompatImageView captureButton, View bottomView, View backgroundView, UCropView cropView, PreviewView previewView) {
        // The view references are assigned once, here, and are never changed afterwards.
        super(null, view, 2);
        this.backButton = backButton;
        this.flipCameraButton = flipCameraButton;
        this.flashButton = flashButton;
        this.retakeButton = retakeButton;
        this.saveAndCloseButton = saveAndCloseButton;
        this.saveAndContinueButton = saveAndContinueButton;
        this.captureButton = captureButton;
        this.bottomView = bottomView;
        this.backgroundView = backgroundView;
        this.cropView = cropView;
        this.previewView = previewView;
    }
}
