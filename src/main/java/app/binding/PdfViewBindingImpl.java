package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.github.barteksc.pdfviewer.PDFView;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class PdfViewBindingImpl extends PdfViewBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fl_bottom_container, 1);
        sViewsWithIds.put(R.id.actionConvertToPdf, 2);
        sViewsWithIds.put(R.id.previewPDF, 3);
    }

    public long dirtyFlags = -1L;

    public PdfViewBindingImpl(View rootView) {
        this(rootView, p_2.g(rootView, 4, sViewsWithIds));
    }

    private PdfViewBindingImpl(View rootView, Object[] bindings) {
        super(rootView,
                (AppCompatTextView) bindings[2],
                (FrameLayout) bindings[1],
                (PDFView) bindings[3]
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
