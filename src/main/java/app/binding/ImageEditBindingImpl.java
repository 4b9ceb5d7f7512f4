/*
 * Binds the image editing layout to an EditImageViewModel. It watches the model's bitmap LiveData
 * in slot 0 and its mode ObservableField in slot 1, and on each bind pushes the current bitmap and
 * mode into the crop view. A change arrives through onFieldChange, which sets a bit in mDirtyFlags
 * and returns true, so the base class schedules executeBindings. That method takes and clears the
 * mask under the lock before it reads the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageEditBindingImpl extends ImageEditBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.actionBack, 3);
    sViewsWithIds.put(R.id.actionCrop, 4);
    sViewsWithIds.put(R.id.layoutAspectRatio, 5);
    sViewsWithIds.put(R.id.layoutOrientation, 6);
    sViewsWithIds.put(R.id.orientationVertical, 7);
    sViewsWithIds.put(R.id.orientationHorizontal, 8);
  }
  public long mDirtyFlags = -1L;

  public ImageEditBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
  }
  private ImageEditBindingImpl(View root, Object[] bindings) {
    super(root, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.RadioGroup) bindings[6]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
        , (com.yalantis.ucrop.view.UCropView) bindings[1]
        );
    AppCompatRadioButton horizontalButton = (AppCompatRadioButton) bindings[8];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.cropView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x8 stands for the first full bind; 0x1 and 0x2 are set later when the bitmap or the
      // mode changes.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The mask is copied and cleared in one locked step, so a change reported while the views are
    // updating sets a fresh bit and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData viewModelBitmapData = null;
    int modeStateInt = 0;
    java.lang.Integer mode = null;
    androidx.databinding.ObservableField viewModelModeState = null;
    android.graphics.Bitmap value = null;
    pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel viewModel = this.viewModel;

    // Mask 0xf covers every bit, so any pending change rereads both values; for example, a mode
    // change leaves 0x2, and 0x2 & 0xf is nonzero.
    if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bitmapData
                    viewModelBitmapData = viewModel.bitmapData;
                    // read viewModel.modeState
                    viewModelModeState = viewModel.modeState;
                }
        // Registrations are renewed on each bind, so a replaced view model moves the listeners to
        // the new model's fields; with a null model both slots receive null.
        this.updateLiveDataRegistration(0, viewModelBitmapData);
        this.updateRegistration(1, viewModelModeState);

                // With no model, or no LiveData on it, value stays null.
                if (viewModelBitmapData != null) {
                    // read the value of viewModel.bitmapData
                    value = (android.graphics.Bitmap) viewModelBitmapData.getValue();
                }

                if (viewModelModeState != null) {
                    // read the value held by viewModel.modeState
                    mode = (java.lang.Integer) viewModelModeState.get();
                }

                // unbox the mode, defaulting to 0
                if (mode != null) {
                    modeStateInt = mode;
                }
    }
    if ((dirtyFlags & 0xfL) != 0) {
            // Bitmap and mode always go out together, so with no model the crop view receives a
            // null bitmap and mode 0.
            this.cropView.setImage(value, modeStateInt);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the bitmap LiveData and slot 1 the mode field; any other slot is ignored.
    if (localFieldId != 0) {
        boolean changed = false;
        if (localFieldId != 1) {
            return false;
        }
        androidx.databinding.ObservableField modeState = (androidx.databinding.ObservableField) object;
        // Only fieldId 0, the catch-all property id, marks the mode dirty; other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            // viewModel.modeState changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
            }
        }
        return changed;
    }
    // A slot 0 notification is passed to the bitmap handler, which decides by fieldId alone.
    androidx.lifecycle.LiveData bitmapData = (androidx.lifecycle.LiveData) object;
    return onChangeBitmapData(fieldId);
  }

  /**
   * Sets bit 0x1 when fieldId is 0 and returns true so the base class requests a rebind; any other
   * fieldId returns false.
   */
  public final boolean onChangeBitmapData(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
        }
    }
    return false;
  }
}
