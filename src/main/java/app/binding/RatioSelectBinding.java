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
        this(view, androidx.databinding.p_2.g(view, 4, sViewsWithIds));
    }

    private RatioSelectBinding(View view, Object[] bindings) {
        super(view, (RadioGroup) bindings[2], (AppCompatTextView) bindings[1], (TextView) bindings[3]);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.j();
    }

    @Override
    public void d() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
