package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;

import com.yalantis.ucrop.view.UCropView;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.TakePhotoViewModel;

public abstract class CameraBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView gridToggleButton;
    
    public TakePhotoViewModel viewModel;
    
    public final AppCompatImageView flipCameraButton;
    
    public final AppCompatImageView flashButton;
    
    public final AppCompatImageView imageButton4;
    
    public final AppCompatImageView imageButton5;
    
    public final AppCompatImageView imageButton6;
    
    public final AppCompatImageView imageButton7;
    
    public final View bottomView;
    
    public final View backgroundView;
    
    public final UCropView cropView;
    
    public final PreviewView previewView;

    public CameraBindingBase(View view, AppCompatImageView gridToggleButton, AppCompatImageView flipCameraButton, AppCompatImageView flashButton, AppCompatImageView imageButton4, AppCompatImageView imageButton5, AppCompatImageView imageButton6, AppCompatImageView imageButton7, View bottomView, View backgroundView, UCropView cropView, PreviewView previewView) {
        super(null, view, 2);
        this.gridToggleButton = gridToggleButton;
        this.flipCameraButton = flipCameraButton;
        this.flashButton = flashButton;
        this.imageButton4 = imageButton4;
        this.imageButton5 = imageButton5;
        this.imageButton6 = imageButton6;
        this.imageButton7 = imageButton7;
        this.bottomView = bottomView;
        this.backgroundView = backgroundView;
        this.cropView = cropView;
        this.previewView = previewView;
    }
}
