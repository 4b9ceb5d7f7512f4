package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ShadowToolbarBindingImpl extends ShadowToolbarBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.shadowToolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public long dirtyFlags = -1L;

    public ShadowToolbarBindingImpl(View rootView) {
        this(rootView, p_2.g(rootView, 4, sViewsWithIds));
    }

    private ShadowToolbarBindingImpl(View rootView, Object[] bindings) {
        super(rootView,
                (View) bindings[2],
                (Toolbar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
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
