package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.p_2;

public abstract class SortOrderBindingBase extends p_2 {
    public final RadioGroup firstRadioGroup;
    public final LinearLayout containerLayout;
    public final RadioGroup secondRadioGroup;

    public SortOrderBindingBase(View view, RadioGroup firstRadioGroup, LinearLayout containerLayout, RadioGroup secondRadioGroup) {
        super(0, view, null);
        this.firstRadioGroup = firstRadioGroup;
        this.containerLayout = containerLayout;
        this.secondRadioGroup = secondRadioGroup;
    }

}
