package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class SortOrderBindingBase extends ViewDataBinding {
    public final RadioGroup firstRadioGroup;
    public final LinearLayout containerLayout;
    public final RadioGroup secondRadioGroup;

    public SortOrderBindingBase(View view, RadioGroup firstRadioGroup, LinearLayout containerLayout, RadioGroup secondRadioGroup) {
        super(null, view, 0);
        this.firstRadioGroup = firstRadioGroup;
        this.containerLayout = containerLayout;
        this.secondRadioGroup = secondRadioGroup;
    }

}
