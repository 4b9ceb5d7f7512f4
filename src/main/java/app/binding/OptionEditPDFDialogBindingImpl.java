/*
 * Binds a PDF options dialog whose only bound value is the file icon loaded from coverPath. The
 * constructor maps seventeen view slots into the base constructor and clears the tags on the two
 * views without ids. It then marks the initial pass with dirty bit 2 and requests a rebind.
 * executeBindings clears the flags and loads the icon through BindingAdapters.loadCoverImage when
 * bit 1 or bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class OptionEditPDFDialogBindingImpl extends OptionEditPDFDialogBinding {
    /**
     * Covers slots 2 to 16 by id; slot 0 (rootLayout) and slot 1 (iconFile) have no entries and
     * are located through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionClose, 2);
        sViewsWithIds.put(R.id.pdfFileName, 3);
        sViewsWithIds.put(R.id.ll_extra_info, 4);
        sViewsWithIds.put(R.id.pdfFileInfo, 5);
        sViewsWithIds.put(R.id.pdfFilePath, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.actionOpenFile, 8);
        sViewsWithIds.put(R.id.actionOpenWith, 9);
        sViewsWithIds.put(R.id.actionRename, 10);
        sViewsWithIds.put(R.id.actionSetPassword, 11);
        sViewsWithIds.put(R.id.actionRemovePassword, 12);
        sViewsWithIds.put(R.id.actionEditPDF, 13);
        sViewsWithIds.put(R.id.actionShareFile, 14);
        sViewsWithIds.put(R.id.actionDelete, 15);
        sViewsWithIds.put(R.id.actionOpenFileInfo, 16);
    }

    /**
     * Overwritten with 2 in the constructor, so its starting value of -1 never reaches
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public OptionEditPDFDialogBindingImpl(View rootView) {
        // Seventeen slots hold indices 0 through 16, one for each mapped view plus the two tagged
        // ones.
        this(rootView, ViewDataBinding.mapBindings(rootView, 17, sViewsWithIds));
    }

    private OptionEditPDFDialogBindingImpl(View rootView, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order; for example, actionDelete
        // (slot 15) is passed before actionEditPDF (slot 13), and the root layout (slot 0) near
        // the end.
        super(rootView,
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[14],
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (View) bindings[7],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6]
        );
        // Both tagged views have their tags cleared once mapping has located them.
        this.iconFile.setTag(null);
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the first pass and falls inside the mask of 3 checked in
            // executeBindings, so the icon is loaded once even if coverPath has not been assigned.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Any nonzero flag, including the constructor's 2, counts as pending until
                // executeBindings has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking the snapshot and clearing it under one lock means a flag set after this point
            // leads to a fresh pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        String coverPath = this.coverPath;
        // With flags 2, 2 & 3 is nonzero and the icon loads from the coverPath value read just
        // above.
        if ((flags & 3) != 0) {
            BindingAdapters.loadCoverImage(this.iconFile, coverPath);
        }
    }
}
