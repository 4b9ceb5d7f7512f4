/*
 * Binds the card menu layout without binding expressions. The constructor maps the view tree into
 * a five-slot array, hands four slots to the base fields, and marks itself dirty. It then
 * schedules a rebind, whose executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class CardMenuBindingImpl extends CardMenuBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 has no entry and
     * receives the root frame.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.openCreatePDF, 1);
        sViewsWithIds.put(R.id.openPDFFile, 2);
        sViewsWithIds.put(R.id.openSetting, 3);
        sViewsWithIds.put(R.id.banner, 4);
    }

    public final FrameLayout rootFrame;
    public long dirtyFlags = -1L;

    public CardMenuBindingImpl(View rootView) {
        // The count 5 sizes the array to hold slots 0 through 4, matching the highest index used
        // in the map.
        this(rootView, ViewDataBinding.mapBindings(rootView, 5, sViewsWithIds));
    }

    private CardMenuBindingImpl(View rootView, Object[] bindings) {
        // The cast order must match the base constructor parameters, so slot 4 (banner) becomes
        // bannerImage and slots 1 to 3 become the three cards.
        super(rootView,
                (AppCompatImageView) bindings[4],
                (CardView) bindings[1],
                (CardView) bindings[2],
                (CardView) bindings[3]
        );
        rootFrame = (FrameLayout) bindings[0];
        // Clears the tag on the root frame once mapping has used it, so the tag is free for other
        // code.
        rootFrame.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from the view
        // later.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The field starts at -1, but by this point the constructor has replaced it with 1;
            // any nonzero value makes hasPendingBindings report true until the first
            // executeBindings.
            this.dirtyFlags = 1;
        }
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
        // There are no observed fields, so no change is ever treated as requiring a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a binding pass only resets the flags to zero, so
            // hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
