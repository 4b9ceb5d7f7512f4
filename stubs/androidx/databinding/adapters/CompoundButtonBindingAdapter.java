// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters; no registry
// serves it): the checked-change listener of a bound check box, and the two-way binding of its checked state.
package androidx.databinding.adapters;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import androidx.databinding.InverseBindingListener;

public final class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    /** Calls listener and tells attrChange (the two-way binding of checked) of each change of the checked state. */
    public static void setListeners(CompoundButton view, final OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChange.onChange();
            });
        }
    }
}
