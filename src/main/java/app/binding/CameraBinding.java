/*
 * Connects the camera screen's views to a TakePhotoViewModel and keeps them in step with two of
 * its observable fields, flashState and isCaptured. The constructor finds the views with
 * mapBindings, marks everything pending and asks for a rebind. Field changes arrive through
 * onFieldChange, which sets bits in dirtyFlags; executeBindings then takes and clears those bits
 * and updates only the affected views. The views swap between a preview set and a captured set,
 * and the flash button shows an icon for the current flash state. Each tap on the flash button
 * moves flashState to the next mode, and that change comes back round as a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yalantis.ucrop.view.UCropView;

import callback.BindingClickListener;
import callback.BindingClickHandler;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.FlashSateEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.TakePhotoViewModel;

public final class CameraBinding extends CameraBindingBase implements BindingClickHandler {

    /**
     * mapBindings stores the views with these ids at the given indexes of the 12-slot array, so
     * the constructor reads bindings[10] as bottomView and bindings[11] as flipCameraButton.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottom, 10);
        viewIdMap.put(R.id.actionFlipCamera, 11);
    }
    
    // 0x1: flash state changed, 0x2: capture state changed, 0x8: click listener not yet set
    public long dirtyFlags = -1;

    public final BindingClickListener flashClickListener;

    public CameraBinding(View root){
        // 12 is the size of the bindings array: the root layout at index 0 and views up to index
        // 11.
        this(root, mapBindings(root, 12, viewIdMap));
    }

    // bindings holds the layout's views by their index in viewIdMap
    private CameraBinding(View root, Object[] bindings){
        // The indexes cross over: slot 2 becomes backButton, 9 flashButton, 8 captureButton, 1
        // backgroundView, 7 cropView and 6 previewView, so a change to the layout indexes must be
        // matched here.
        super(
    root,
    (AppCompatImageView)bindings[2],
    (AppCompatImageView)bindings[11],
    (AppCompatImageView)bindings[9],
    (AppCompatImageView)bindings[3],
    (AppCompatImageView)bindings[4],
    (AppCompatImageView)bindings[5],
    (AppCompatImageView)bindings[8],
    (View)bindings[10],
    (View)bindings[1],
    (UCropView)bindings[7],
    (PreviewView)bindings[6]);
        // Clears the tag that each bound view carried for lookup, so the tag is free once the
        // binding holds the reference.
        this.backButton.setTag(null);
        this.flashButton.setTag(null);
        this.retakeButton.setTag(null);
        this.saveAndCloseButton.setTag(null);
        this.saveAndContinueButton.setTag(null);
        this.captureButton.setTag(null);
        this.backgroundView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cropView.setTag(null);
        this.previewView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so that it can be fetched
        // back from the view.
        root.setTag(R.id.dataBinding, this);
        // Clicks on this listener come back into _internalCallbackOnClick with pos 1.
        flashClickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            // Bit 0x8 alone is enough for the first pass: 0x8 & 0xd and 0x8 & 0xe are both
            // non-zero, so the first executeBindings reads both fields and also attaches the click
            // listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Setting a new model sets bit 0x4. Since 0x4 falls inside both the 0xd and 0xe masks, the
     * next pass re-reads both fields and re-registers them on the new model.
     */
    public final void setViewModel(TakePhotoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings(){
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and is picked up by a later pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TakePhotoViewModel viewModel = this.viewModel;
        int viewModelFlashResource = 0;
        int capturedVisibility = 0;
        int previewVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0L) {

                androidx.databinding.ObservableField viewModelFlashState = null;
                androidx.databinding.ObservableField viewModelIsCaptured = null;
                Boolean viewModelIsCapturedGet = null;
                FlashSateEnum viewModelFlashStateGet = null;

                // 0xd covers a flash change (0x1), a new model (0x4) and the first bind (0x8).
                if ((dirtyFlags & 0xdL) != 0L) {

                        if (viewModel != null) {
                            // read viewModel.flashState
                            viewModelFlashState = viewModel.flashState;
                        }
                        // Observes flashState as local field 0, so that its changes reach
                        // onFieldChange with localFieldId 0.
                        updateRegistration(0, viewModelFlashState);

                        if (viewModelFlashState != null) {
                            // read the value of viewModel.flashState
                            viewModelFlashStateGet = (FlashSateEnum) viewModelFlashState.get();
                        }

                        if(viewModelFlashStateGet != null) {
                            // read the icon resource of the current flash state
                            viewModelFlashResource = viewModelFlashStateGet.resource;
                        }
                }
                // 0xe covers a capture change (0x2), a new model (0x4) and the first bind (0x8).
                if ((dirtyFlags & 0xeL) != 0L) {

                        if (viewModel != null) {
                            // read viewModel.isCaptured
                            viewModelIsCaptured = viewModel.isCaptured;
                        }
                        // Observes isCaptured as local field 1, so that its changes reach
                        // onFieldChange with localFieldId 1.
                        updateRegistration(1, viewModelIsCaptured);

                        if (viewModelIsCaptured != null) {
                            // read the value of viewModel.isCaptured
                            viewModelIsCapturedGet = (Boolean) viewModelIsCaptured.get();
                        }
                    // safeUnbox maps a null Boolean to false, so a missing model or an unset
                    // isCaptured shows the preview set.
                    boolean viewModelIsCapturedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCapturedGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsCapturedValue) {
                                dirtyFlags |= 0xa0L;
                        }
                        else {
                                dirtyFlags |= 0x50L;
                        }
                    }

                        // captured ? View.GONE : View.VISIBLE
                        previewVisibility = ((viewModelIsCapturedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // captured ? View.VISIBLE : View.GONE
                        capturedVisibility = ((viewModelIsCapturedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // For example, when isCaptured is true, the back, retake, both save buttons, the
        // background and the crop view become VISIBLE, while the flash button, the capture button
        // and the preview become GONE; false gives the reverse.
        if ((dirtyFlags & 0xeL) != 0) {
            this.backButton.setVisibility(capturedVisibility);
            this.flashButton.setVisibility(previewVisibility);
            this.retakeButton.setVisibility(capturedVisibility);
            this.saveAndCloseButton.setVisibility(capturedVisibility);
            this.saveAndContinueButton.setVisibility(capturedVisibility);
            this.captureButton.setVisibility(previewVisibility);
            this.backgroundView.setVisibility(capturedVisibility);
            this.cropView.setVisibility(capturedVisibility);
            this.previewView.setVisibility(previewVisibility);
        }
        // Only the constructor sets 0x8, so the listener is attached once, on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.flashButton.setOnClickListener(this.flashClickListener);
        }
        // The icon is updated on a flash change, a model change or the first pass, but not on a
        // capture change alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.flashButton.setImageResource(viewModelFlashResource);
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        // Returns true while any dirty bit is set, including between construction and the first
        // executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // localFieldId 0 is flashState and 1 is isCaptured, as registered in executeBindings. Only
        // fieldId 0, a change of the whole value, marks a rebind; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onFlashStateChanged(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Sets 0x1 so that the next pass re-reads flashState and redraws the flash icon; any fieldId
     * other than 0 is ignored.
     */
    public final boolean onFlashStateChanged(int fieldId) {
                switch (fieldId) {
                    case 0 :
                        synchronized(this) {
                                dirtyFlags |= 0x1L;
                        }
                        return true;
                }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int pos, View callbackArg_0) {
        TakePhotoViewModel viewModel = this.viewModel;

        // With no model bound, a tap does nothing.
        if (viewModel != null) {
            // cycle the flash mode: auto -> on -> off -> auto
            androidx.databinding.ObservableField flashState = viewModel.flashState;
            Object current = flashState.get();
            FlashSateEnum flashAuto = FlashSateEnum.FLASH_AUTO;
            if (current == flashAuto) {
                flashState.set(FlashSateEnum.FLASH_ON);
            } else if (current == FlashSateEnum.FLASH_ON) {
                flashState.set(FlashSateEnum.FLASH_OFF);
            } else {
                // A null or any unlisted value also lands here and becomes FLASH_AUTO. The set
                // then triggers onFieldChange for field 0, which updates the icon on the next
                // pass.
                flashState.set(flashAuto);
            }
        }
    }
}
