/*
 * Binds the toolbar-with-shadow layout without binding expressions. Mapped slots 1 and 2 feed the
 * base fields, the root tag is cleared, and one pending pass is scheduled; that pass only resets
 * the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ShadowToolbarBindingImpl extends ShadowToolbarBinding {
    /**
     * The container id takes slot 3 but is not passed to any field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.shadowToolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public long dirtyFlags = -1L;

    public ShadowToolbarBindingImpl(View rootView) {
        // Four slots cover the root at 0 plus three ids.
        this(rootView, ViewDataBinding.mapBindings(rootView, 4, sViewsWithIds));
    }

    private ShadowToolbarBindingImpl(View rootView, Object[] bindings) {
        // The base takes the shadow first, so slot 2 precedes slot 1 here.
        super(rootView,
                (View) bindings[2],
                (Toolbar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the initial -1 with a nonzero 1, which keeps hasPendingBindings true until
            // the first pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A pass clears this, so the result turns false after executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions, so only the flags are reset.
            this.dirtyFlags = 0;
        }
    }
}
