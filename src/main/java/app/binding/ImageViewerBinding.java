/*
 * Binds the image viewer layout, which has no variables or observables, so its only work is
 * mapping views into the base class. mapBindings fills seven slots: slot 0 is the root, and slots
 * 1 to 6 come from the ids in sViewsWithIds. executeBindings just clears the dirty flags, which is
 * what makes hasPendingBindings turn false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageViewerBinding extends ImagePagerBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.actionClose, 1);
        sViewsWithIds.put(R.id.actionToggleSelected, 2);
        sViewsWithIds.put(R.id.imagesSelected, 3);
        sViewsWithIds.put(R.id.imageViewer, 4);
        sViewsWithIds.put(R.id.actionPrev, 5);
        sViewsWithIds.put(R.id.actionNext, 6);
    }

    public ImageViewerBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, sViewsWithIds));
    }

    private ImageViewerBinding(View view, Object[] bindings) {
        // The argument order differs from the slot order: for example, slot 6 (actionNext) is
        // passed second and slot 4, the ViewPager2, fifth.
        super(view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2], (ViewPager2) bindings[4], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
