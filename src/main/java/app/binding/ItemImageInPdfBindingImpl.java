/*
 * Binds an image row of the PDF list by loading the row image's path into the preview view. The
 * constructor sets dirty bit 2 as the first-bind flag and requests a rebind. executeBindings
 * snapshots and clears the flags under a lock and reloads the preview when bit 1 or bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ItemImageInPdfBindingImpl extends ItemImageInPdfBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutImage, 2);
        sViewsWithIds.put(R.id.actionEdit, 3);
        sViewsWithIds.put(R.id.actionMove, 4);
        sViewsWithIds.put(R.id.actionRemove, 5);
        sViewsWithIds.put(R.id.layoutAddImage, 6);
    }

    public final AppCompatImageView imagePreview;
    public long mDirtyFlags;

    public ItemImageInPdfBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 7, sViewsWithIds));
    }

    private ItemImageInPdfBindingImpl(View view, Object[] bindings) {
        // Slots 2 to 6 come from the id table; slot 1, the preview, comes from its binding tag and
        // stays in this class.
        super(view, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[6], (ConstraintLayout) bindings[2]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        imagePreview = (AppCompatImageView) bindings[1];
        imagePreview.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ImageLocal fileItem = image;
        String path = null;
        // Mask 3 is bit 1 plus the first-bind bit 2; a null image leaves path null, and that null
        // is still passed to loadItemImage.
        if ((dirtyFlags & 3L) != 0L) {
            if (fileItem != null) {
                path = fileItem.path;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.loadItemImage(imagePreview, path);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here can mark the binding dirty.
        return false;
    }
}
