/*
 * Binds the ratio selection layout, which has no variables, so the class only maps four slots into
 * the base fields and clears its dirty flag on each pass. The root sits in slot 0, and the three
 * named views fill slots 1 to 3 through sViewsWithIds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class RatioSelectBinding extends RatioBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ratioGroup, 2);
        sViewsWithIds.put(R.id.tv_note_quality, 3);
    }

    public RatioSelectBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, sViewsWithIds));
    }

    private RatioSelectBinding(View view, Object[] bindings) {
        // Slot 2 (the radio group) is passed first and slot 1 (the title) second, matching the
        // base constructor's order.
        super(view, (RadioGroup) bindings[2], (AppCompatTextView) bindings[1], (TextView) bindings[3]);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the first-binding flag; it keeps hasPendingBindings true until the
            // scheduled pass clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
