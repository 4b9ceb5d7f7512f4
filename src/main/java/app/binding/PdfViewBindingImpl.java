/*
 * Binds the PDF preview layout without binding expressions. Four mapped slots feed the base
 * fields, the root tag is cleared, and the binding registers itself on the view. One pass is then
 * scheduled, and it only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class PdfViewBindingImpl extends PdfViewBinding {
    /**
     * Slots 1 to 3 come from ids; the root layout has none and takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bottom_container, 1);
        sViewsWithIds.put(R.id.actionConvertToPdf, 2);
        sViewsWithIds.put(R.id.previewPDF, 3);
    }

    public long dirtyFlags = -1L;

    public PdfViewBindingImpl(View rootView) {
        // Four slots cover the root plus three ids.
        this(rootView, ViewDataBinding.mapBindings(rootView, 4, sViewsWithIds));
    }

    private PdfViewBindingImpl(View rootView, Object[] bindings) {
        // Casts are reordered to the base signature: slot 2 (actionConvertToPdf) becomes
        // convertButton, slot 1 becomes bottomContainer, and slot 3 becomes pdfView.
        super(rootView,
                (AppCompatTextView) bindings[2],
                (FrameLayout) bindings[1],
                (PDFView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored on the root view, so it can be retrieved from the inflated layout.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value marks a pending pass; 1 replaces the initial -1.
            this.dirtyFlags = 1;
        }
        // Schedules the pass, after which hasPendingBindings reports false.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a pass only sets the flags to zero.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
