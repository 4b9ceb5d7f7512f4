/*
 * Connects the pen settings layout to PenSettingViewModel in both directions. Six color swatches
 * show as selected when their ColorPenSettingEnum value equals the model's penColor, and three
 * seek bars mirror the penSize, penOpacity and eraserSize LiveData; a click on a swatch goes back
 * to the model through selectColor. A change to an observed value lands in onFieldChange, which
 * ORs a bit into mDirtyFlags and returns true so the library schedules executeBindings. That pass
 * then updates only the views whose mask overlaps the set bits. mDirtyFlags is shared by these
 * paths and is touched only under synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.BindingClickListener;
import callback.BindingClickHandler;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.ColorPenSettingEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PenSettingViewModel;

public final class PenSettingFragmentBinding extends PenSettingBinding implements BindingClickHandler {

    /**
     * Maps layout ids to slots 10 to 19; slots 0 to 9 are the root and the views that take bound
     * values, which mapBindings finds without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final BindingClickListener colorSetting5Click;

    public final BindingClickListener colorSetting1Click;

    public final BindingClickListener colorSetting4Click;

    public final BindingClickListener colorSetting3Click;

    public final BindingClickListener colorSetting6Click;

    public final BindingClickListener colorSetting2Click;

    static {
        sViewsWithIds.put(R.id.actionClose, 10);
        sViewsWithIds.put(R.id.layoutBrush, 11);
        sViewsWithIds.put(R.id.titlePenSize, 12);
        sViewsWithIds.put(R.id.titlePenOpacity, 13);
        sViewsWithIds.put(R.id.layoutErasing, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.groupFunc, 16);
        sViewsWithIds.put(R.id.optionBrush, 17);
        sViewsWithIds.put(R.id.optionErasing, 18);
        sViewsWithIds.put(R.id.actionClearAll, 19);
    }

    public PenSettingFragmentBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 20, sViewsWithIds));
    }

    private PenSettingFragmentBinding(View view, Object[] bindings) {
        // Slot-to-field mapping: 1 opacity slider, 2 eraser slider, 3 to 8 color swatches 1 to 6,
        // 9 pen size slider; slots 10 and above come from sViewsWithIds.
        super(view, (AppCompatTextView) bindings[19], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[11], (LinearLayoutCompat) bindings[14], (AppCompatRadioButton) bindings[17], (AppCompatRadioButton) bindings[18], (AppCompatSeekBar) bindings[9], (AppCompatSeekBar) bindings[2], (AppCompatSeekBar) bindings[1]);
        Barrier barrier = (Barrier) bindings[15];
        RadioGroup groupFunc = (RadioGroup) bindings[16];
        AppCompatTextView titlePenOpacity = (AppCompatTextView) bindings[13];
        AppCompatTextView titlePenSize = (AppCompatTextView) bindings[12];
        // Clears the tags on the views mapped through slots 0 to 9; the views found through
        // sViewsWithIds keep theirs.
        this.colorSetting3.setTag(null);
        this.colorSetting4.setTag(null);
        this.colorSetting1.setTag(null);
        this.colorSetting6.setTag(null);
        this.colorSetting5.setTag(null);
        this.colorSetting2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.penSizeSlide.setTag(null);
        this.eraserSizeSlide.setTag(null);
        this.penOpacitySlide.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener is built with this binding and a source id from 1 to 6; the id matches the
        // case in _internalCallbackOnClick that selects the same-numbered color.
        this.colorSetting5Click = new BindingClickListener(this, 5);
        this.colorSetting1Click = new BindingClickListener(this, 1);
        this.colorSetting4Click = new BindingClickListener(this, 4);
        this.colorSetting3Click = new BindingClickListener(this, 3);
        this.colorSetting6Click = new BindingClickListener(this, 6);
        this.colorSetting2Click = new BindingClickListener(this, 2);
        synchronized (this) {
            // Bit 32 is the first-binding flag, and every mask in executeBindings includes it, so
            // the first pass sets all click listeners, swatch states and slider positions.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads viewModel at click time, so a click before setViewModel, or after it is
        // set to null, does nothing; ids outside 1 to 6 are ignored.
        switch (sourceId) {
            case 1: {
                PenSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectColor(ColorPenSettingEnum.COLOR_SETTING_1);
                }
                break;
            }
            case 2: {
                PenSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectColor(ColorPenSettingEnum.COLOR_SETTING_2);
                }
                break;
            }
            case 3: {
                PenSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectColor(ColorPenSettingEnum.COLOR_SETTING_3);
                }
                break;
            }
            case 4: {
                PenSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectColor(ColorPenSettingEnum.COLOR_SETTING_4);
                }
                break;
            }
            case 5: {
                PenSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectColor(ColorPenSettingEnum.COLOR_SETTING_5);
                }
                break;
            }
            case 6: {
                PenSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectColor(ColorPenSettingEnum.COLOR_SETTING_6);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setViewModel(PenSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 marks the view model as changed; it is part of the pen size, color, opacity
            // and eraser masks, so one call refreshes all four groups and moves the registrations
            // to the new model's observables.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    // Dirty bits: 1 pen size, 2 pen color, 4 pen opacity, 8 eraser size, 32 first binding.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock before any view work, so a change
            // that arrives during this pass sets new bits and causes another pass instead of being
            // lost.
            this.mDirtyFlags = 0L;
        }

        PenSettingViewModel viewModel = this.viewModel;
        // 0x32 is pen color (2), view model (16) and first binding (32); the other masks follow
        // the same pattern: 0x31 pen size, 0x34 opacity, 0x38 eraser size.
        long colorFlags = 0x32L & dirtyFlags;
        int color2Value;
        int color3Value;
        int color1Value;
        int color4Value;
        int color6Value;
        int color5Value;
        if (colorFlags != 0L) {
            // The swatch values are needed only when colors are recomputed; the zeros in the other
            // branch are never applied, because setSelected is guarded by the same mask.
            color2Value = ColorPenSettingEnum.COLOR_SETTING_2.getValue();
            color3Value = ColorPenSettingEnum.COLOR_SETTING_3.getValue();
            color1Value = ColorPenSettingEnum.COLOR_SETTING_1.getValue();
            color4Value = ColorPenSettingEnum.COLOR_SETTING_4.getValue();
            color6Value = ColorPenSettingEnum.COLOR_SETTING_6.getValue();
            color5Value = ColorPenSettingEnum.COLOR_SETTING_5.getValue();
        } else {
            color2Value = 0;
            color3Value = 0;
            color1Value = 0;
            color4Value = 0;
            color6Value = 0;
            color5Value = 0;
        }

        int penSize;
        boolean color4Selected;
        boolean color1Selected;
        boolean color6Selected;
        boolean color5Selected;
        int eraserSize;
        boolean color2Selected;
        boolean color3Selected;
        int penOpacity;
        // 0x3f covers every bit, so this branch runs on any dirty pass; each read inside still
        // checks its own mask.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.MutableLiveData penSizeData = viewModel != null ? viewModel.penSize : null;
                // Registering slot 0 with this LiveData, or with null when there is no view model,
                // replaces the previous registration; LiveData slots are observed only once the
                // binding has a lifecycle owner.
                this.updateLiveDataRegistration(0, penSizeData);
                Integer penSizeValue = penSizeData != null ? (Integer) penSizeData.getValue() : null;
                // A missing model, LiveData or value falls back to 0, so the slider is moved to 0.
                penSize = penSizeValue != null ? penSizeValue : 0;
            } else {
                penSize = 0;
            }

            if (colorFlags != 0L) {
                androidx.databinding.ObservableField penColorField = viewModel != null ? viewModel.penColor : null;
                // Slot 1 is an ObservableField, so it is watched through its property callback
                // rather than through a lifecycle.
                this.updateRegistration(1, penColorField);
                Integer penColorValue = penColorField != null ? (Integer) penColorField.get() : null;
                // With no model or a null color, selectedColor is 0, so a swatch reads as selected
                // only if its getValue() is 0.
                int selectedColor = penColorValue == null ? 0 : penColorValue;
                color3Selected = selectedColor == color3Value;
                color4Selected = selectedColor == color4Value;
                color1Selected = selectedColor == color1Value;
                color6Selected = selectedColor == color6Value;
                color5Selected = selectedColor == color5Value;
                color2Selected = selectedColor == color2Value;
            } else {
                color3Selected = false;
                color2Selected = false;
                color1Selected = false;
                color4Selected = false;
                color6Selected = false;
                color5Selected = false;
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.MutableLiveData penOpacityData = viewModel != null ? viewModel.penOpacity : null;
                // Example: the opacity LiveData changes, onFieldChange sets bit 4, and this pass
                // sees 0x3f & 4 and 0x34 & 4 nonzero while 0x31, 0x32 and 0x38 give 0, so only the
                // opacity slider is read and moved.
                this.updateLiveDataRegistration(2, penOpacityData);
                Integer penOpacityValue = penOpacityData != null ? (Integer) penOpacityData.getValue() : null;
                penOpacity = penOpacityValue != null ? penOpacityValue : 0;
            } else {
                penOpacity = 0;
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.MutableLiveData eraserSizeData = viewModel != null ? viewModel.eraserSize : null;
                // Slot 3 is matched in onFieldChange by an inline branch rather than a helper,
                // with the same fieldId 0 rule.
                this.updateLiveDataRegistration(3, eraserSizeData);
                Integer eraserSizeValue = eraserSizeData != null ? (Integer) eraserSizeData.getValue() : null;
                eraserSize = eraserSizeValue != null ? eraserSizeValue : 0;
            } else {
                eraserSize = 0;
            }
        } else {
            color2Selected = false;
            eraserSize = 0;
            penOpacity = 0;
            color3Selected = false;
            color1Selected = false;
            color4Selected = false;
            color6Selected = false;
            color5Selected = false;
            penSize = 0;
        }

        // Listeners are attached only on the first pass (bit 32); later passes, including one for
        // a new view model, keep the same listener objects, because those read viewModel when
        // clicked.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.colorSetting3.setOnClickListener(this.colorSetting3Click);
            this.colorSetting4.setOnClickListener(this.colorSetting4Click);
            this.colorSetting1.setOnClickListener(this.colorSetting1Click);
            this.colorSetting6.setOnClickListener(this.colorSetting6Click);
            this.colorSetting5.setOnClickListener(this.colorSetting5Click);
            this.colorSetting2.setOnClickListener(this.colorSetting2Click);
        }

        if (colorFlags != 0L) {
            this.colorSetting3.setSelected(color3Selected);
            this.colorSetting4.setSelected(color4Selected);
            this.colorSetting1.setSelected(color1Selected);
            this.colorSetting6.setSelected(color6Selected);
            this.colorSetting5.setSelected(color5Selected);
            this.colorSetting2.setSelected(color2Selected);
        }

        if ((dirtyFlags & 0x31L) != 0L) {
            ProgressBar penSizeBar = this.penSizeSlide;
            // Skipping setProgress when the slider already shows the value avoids writing back a
            // position the user just dragged to; the eraser and opacity blocks below use the same
            // guard.
            if (penSize != penSizeBar.getProgress()) {
                penSizeBar.setProgress(penSize);
            }
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            ProgressBar eraserSizeBar = this.eraserSizeSlide;
            if (eraserSize != eraserSizeBar.getProgress()) {
                eraserSizeBar.setProgress(eraserSize);
            }
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            ProgressBar penOpacityBar = this.penOpacitySlide;
            if (penOpacity != penOpacityBar.getProgress()) {
                penOpacityBar.setProgress(penOpacity);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, which is from construction until the first
        // executeBindings clears them.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    // The casts check the type of the changed observable before marking it dirty.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registration calls: 0 pen size, 1 pen color, 2 pen opacity, 3 eraser
        // size; any other slot returns false and changes nothing.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    } else {
                        androidx.lifecycle.LiveData eraserSizeData = (androidx.lifecycle.LiveData) object;
                        // A change with a fieldId other than 0 is ignored here and in the three
                        // helpers below.
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 8L;
                            }

                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    androidx.lifecycle.LiveData penOpacityData = (androidx.lifecycle.LiveData) object;
                    return this.onChangePenOpacityChanged(fieldId);
                }
            } else {
                androidx.databinding.ObservableField penColorField = (androidx.databinding.ObservableField) object;
                return this.onChangePenColorChanged(fieldId);
            }
        } else {
            androidx.lifecycle.LiveData penSizeData = (androidx.lifecycle.LiveData) object;
            return this.onChangePenSizeChanged(fieldId);
        }
    }

    /**
     * Returning true tells the library to request a rebind; the set bit 1 then selects only the
     * pen size slider in executeBindings.
     */
    public final boolean onChangePenSizeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 selects the swatch block through mask 0x32, so all six selected states are recomputed
     * together.
     */
    public final boolean onChangePenColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 selects the opacity slider through mask 0x34.
     */
    public final boolean onChangePenOpacityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }
}
