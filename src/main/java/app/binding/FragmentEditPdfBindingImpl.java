/*
 * Concrete binding for the edit-PDF layout: it maps the inflated view tree into slots, passes
 * three of them to the base class, and keeps only a dirty-flag word because no data variables are
 * bound. The constructor marks one pending bind and requests it; executeBindings then only clears
 * that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class FragmentEditPdfBindingImpl extends FragmentEditPdfBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public FragmentEditPdfBindingImpl(View view) {
        // Six slots: slot 0 is the root and slots 1 to 5 come from the id table below.
        this(view, ViewDataBinding.mapBindings(view, 6, sViewsWithIds));
    }

    private FragmentEditPdfBindingImpl(View view, Object[] bindings) {
        // Slots 1 and 3, the two layouts, are looked up but not stored anywhere.
        super(view, (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4], (RecyclerView) bindings[5]);

        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the initial bind, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCancel, 1);
        sViewsWithIds.put(R.id.actionCancel, 2);
        sViewsWithIds.put(R.id.layoutConfirm, 3);
        sViewsWithIds.put(R.id.actionReConvertPDF, 4);
        sViewsWithIds.put(R.id.listImage, 5);
    }
}
