// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters; no registry
// serves it) under the name the generated bindings call: setOnCheckedChangeListener(view, attrChange) is
// setListeners(view, null, attrChange).
package support;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public final class CompoundButtonAdapters {
    private CompoundButtonAdapters() {
    }

    /** Tells attrChange (the two-way binding of checked) of each change of the checked state. */
    public static void setOnCheckedChangeListener(CompoundButton view, InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(null);
        } else {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> attrChange.onChange());
        }
    }
}
