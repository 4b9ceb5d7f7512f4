/*
 * Binds the paged preview layout, which has no binding expressions. Six mapped slots feed the base
 * fields in signature order, the root tag is cleared, and the binding is registered on the root
 * view. It is then marked dirty, and a single pass only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class PreviewBindingImpl extends PreviewBinding {
    /**
     * Ids fill slots 1 to 5; the root layout takes slot 0 without an entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionClose, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.imageViewer, 3);
        sViewsWithIds.put(R.id.actionPrev, 4);
        sViewsWithIds.put(R.id.actionNext, 5);
    }

    public long dirtyFlags = -1L;

    public PreviewBindingImpl(View rootView) {
        // Six slots cover index 0 through the highest id slot, 5.
        this(rootView, ViewDataBinding.mapBindings(rootView, 6, sViewsWithIds));
    }

    private PreviewBindingImpl(View rootView, Object[] bindings) {
        // Slot 5 (actionNext) is cast to nextButton ahead of slot 4 (actionPrev), matching the
        // base parameter order.
        super(rootView,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (ViewPager2) bindings[3],
                (AppCompatTextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 2 rather than 1, but executeBindings ignores the value and only tests for
            // nonzero, so the effect is the same.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind and only zeroes the flags.
            this.dirtyFlags = 0;
        }
    }
}
