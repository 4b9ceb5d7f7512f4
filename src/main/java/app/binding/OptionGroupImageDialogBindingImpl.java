/*
 * Binds the image grouping dialog, which has no binding expressions. The constructor maps eight
 * slots, passes the labels and radios to the base in its album-before-date order, and clears the
 * root tag. It then marks one pending pass; that pass only resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class OptionGroupImageDialogBindingImpl extends OptionGroupImageDialogBinding {
    /**
     * The title id takes slot 1 but is not passed to any field. The root, with no entry, lands in
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.radioOptionAllImage, 2);
        sViewsWithIds.put(R.id.optionAllImage, 3);
        sViewsWithIds.put(R.id.radioOptionGroupByDate, 4);
        sViewsWithIds.put(R.id.optionGroupByDate, 5);
        sViewsWithIds.put(R.id.radioOptionGroupByAlbum, 6);
        sViewsWithIds.put(R.id.optionGroupByAlbum, 7);
    }

    public long dirtyFlags = -1L;

    public OptionGroupImageDialogBindingImpl(View rootView) {
        // Eight slots cover the root at index 0 plus the seven mapped ids.
        this(rootView, ViewDataBinding.mapBindings(rootView, 8, sViewsWithIds));
    }

    private OptionGroupImageDialogBindingImpl(View rootView, Object[] bindings) {
        // The base expects album before date, so labels come from slots 7 then 5 and radios from
        // slots 6 then 4; for example, optionGroupByAlbum (slot 7) becomes groupByAlbumLabel.
        super(rootView,
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5],
                (AppCompatRadioButton) bindings[2],
                (AppCompatRadioButton) bindings[6],
                (AppCompatRadioButton) bindings[4]
        );
        // The root layout was located by its binding tag, which is cleared now that mapping has
        // finished.
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the initial -1 with 1; either value is nonzero, so the binding counts as
            // pending until its first pass.
            this.dirtyFlags = 1;
        }
        // Queues the first pass so hasPendingBindings drops to false once it has run.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing can report a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has no views to update and only resets the flags to zero.
            this.dirtyFlags = 0;
        }
    }
}
