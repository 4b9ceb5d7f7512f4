/*
 * Binds one PDF file list item and loads its cover image from a path. The constructor maps eight
 * view slots into the base fields and sets dirty bit 2 as the initial pass marker. setCoverPath
 * stores the path, sets dirty bit 1 and requests a rebind. executeBindings takes a snapshot of the
 * flags, clears them, and calls BindingAdapters.loadCoverImage whenever either bit is set.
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

public final class ItemPdfFilesBindingImpl extends PdfFileItemBinding {

    /**
     * The cover view at slot 1 has no id entry and is located by mapBindings through its binding
     * tag, which the constructor then clears. The containsPassword id in slot 3 feeds the lockIcon
     * field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCover, 2);
        sViewsWithIds.put(R.id.containsPassword, 3);
        sViewsWithIds.put(R.id.actionOpenOption, 4);
        sViewsWithIds.put(R.id.lastUpdatedAt, 5);
        sViewsWithIds.put(R.id.pdfFileName, 6);
        sViewsWithIds.put(R.id.pdfFileInfo, 7);
    }

    public long dirtyFlags;

    public ItemPdfFilesBindingImpl(View rootView) {
        // Eight slots cover indices 0 to 7: the root, the cover, and the six mapped ids.
        this(rootView, ViewDataBinding.mapBindings(rootView, 8, sViewsWithIds));
    }

    private ItemPdfFilesBindingImpl(View rootView, Object[] bindings) {
        // Slot order differs from parameter order; for example, slot 4 (actionOpenOption) comes
        // first and slot 1 (cover) is third, so reordering either side silently mismatches views.
        this(rootView,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        this.cover.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is kept apart from bit 1, which setCoverPath uses, so the first pass still
            // loads a cover before any path is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Passes the views straight to the base class; this constructor by itself neither clears tags
     * nor registers the binding nor schedules a rebind.
     */
    public ItemPdfFilesBindingImpl(View rootView, AppCompatImageView actionOpenOption, AppCompatImageView lockIcon, AppCompatImageView cover, AppCompatTextView lastUpdatedAt, ConstraintLayout layoutCover, AppCompatTextView pdfFileInfo, AppCompatTextView pdfFileName) {
        super(rootView, actionOpenOption, lockIcon, cover, lastUpdatedAt,layoutCover,pdfFileInfo, pdfFileName);
    }

    @Override
    public final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
        synchronized (this) {
            // The OR keeps bit 2 if the initial pass has not run yet, so both reasons for the
            // rebind survive until executeBindings.
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property id 4 before the rebind request queues the actual view
        // update.
        notifyPropertyChanged(4);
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
        long flags;
        synchronized (this) {
            // The flags are read and cleared together under the lock. If setCoverPath runs after
            // this snapshot, it sets bit 1 again and causes another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The path is read after the lock is released, so a pass uses whatever path is current at
        // that moment, which may be null before any call to setCoverPath.
        String coverPath = this.coverPath;
        // Mask 3 tests bits 1 and 2: the initial flags of 2 give 2 & 3 = 2 and load the cover, and
        // a later setCoverPath gives 1 & 3 = 1 and loads again.
        if ((flags & 3) != 0) {
            BindingAdapters.loadCoverImage(this.cover, coverPath);
        }
    }
}
