/*
 * Abstract data-binding base for the pen settings sheet. It holds the fifteen views a subclass
 * maps, the PenSettingViewModel variable, and a static inflate helper that builds the sheet's
 * layout through DataBindingUtil. The subclass decides which layout slot feeds each field and
 * implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import pdf.converter.imagetopdf.jpgtopdf.R;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PenSettingViewModel;

public abstract class PenSettingBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView actionClearAll;
    public final AppCompatImageView actionClose;
    public final AppCompatImageView colorSetting3;
    public final AppCompatImageView colorSetting4;
    public final AppCompatImageView colorSetting1;
    public final AppCompatImageView colorSetting6;
    public final AppCompatImageView colorSetting5;
    public final AppCompatImageView colorSetting2;
    public final ConstraintLayout layoutBrush;
    public final LinearLayoutCompat layoutErasing;
    public final AppCompatRadioButton optionBrush;
    public final AppCompatRadioButton optionErasing;
    public final AppCompatSeekBar penSizeSlide;
    public final AppCompatSeekBar eraserSizeSlide;
    public final AppCompatSeekBar penOpacitySlide;

    public static final int defaultState = 0;
    /**
     * Held directly so click handling and executeBindings can read it; assign it through
     * setViewModel, since the subclass marks the binding dirty only there.
     */
    public PenSettingViewModel viewModel;

    public PenSettingBinding(View view, AppCompatTextView actionClearAll, AppCompatImageView actionClose, AppCompatImageView colorSetting3, AppCompatImageView colorSetting4, AppCompatImageView colorSetting1, AppCompatImageView colorSetting6, AppCompatImageView colorSetting5, AppCompatImageView colorSetting2, ConstraintLayout layoutBrush, LinearLayoutCompat layoutErasing, AppCompatRadioButton optionBrush, AppCompatRadioButton optionErasing, AppCompatSeekBar penSizeSlide, AppCompatSeekBar eraserSizeSlide, AppCompatSeekBar penOpacitySlide) {
        // The 4 reserves four observable slots, which the subclass uses as registration ids 0 to 3
        // for pen size, pen color, pen opacity and eraser size.
        super(null, view, 4);
        this.actionClearAll = actionClearAll;
        this.actionClose = actionClose;
        this.colorSetting3 = colorSetting3;
        this.colorSetting4 = colorSetting4;
        this.colorSetting1 = colorSetting1;
        this.colorSetting6 = colorSetting6;
        this.colorSetting5 = colorSetting5;
        this.colorSetting2 = colorSetting2;
        this.layoutBrush = layoutBrush;
        this.layoutErasing = layoutErasing;
        this.optionBrush = optionBrush;
        this.optionErasing = optionErasing;
        this.penSizeSlide = penSizeSlide;
        this.eraserSizeSlide = eraserSizeSlide;
        this.penOpacitySlide = penOpacitySlide;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind, so a new model
     * refreshes every bound view.
     */
    public abstract void setViewModel(PenSettingViewModel viewModel);

    // the sheet's layout inflated and bound (the sheet never attaches it to the container itself)
    public static PenSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is ignored and false is always passed; root is still handed over so the
        // inflated view's layout params are built for that container.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_setting_pen, root, false);
    }
}
