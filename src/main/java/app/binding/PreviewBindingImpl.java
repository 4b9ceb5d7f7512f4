package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.viewpager2.widget.ViewPager2;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class PreviewBindingImpl extends PreviewBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.actionClose, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.imageViewer, 3);
        sViewsWithIds.put(R.id.actionPrev, 4);
        sViewsWithIds.put(R.id.actionNext, 5);
    }

    public long dirtyFlags = -1L;

    public PreviewBindingImpl(View rootView) {
        this(rootView, p_2.g(rootView, 6, sViewsWithIds));
    }

    private PreviewBindingImpl(View rootView, Object[] bindings) {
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
            this.dirtyFlags = 2;
        }
        j();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
