/*
 * Binds an AspectRatioEnum's title into the title text view of a single item layout. The
 * constructor maps the one view, sets the first-binding dirty bit and schedules a pass.
 * executeBindings then reads aspectRatio and calls setText with its int field, which the int
 * overload treats as a string resource id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.AspectRatioEnum;

public final class AspectRatioItemBinding extends AspectRatioBinding {

    public long mDirtyFlags = -1L;

    public AspectRatioItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 1, null));
    }

    private AspectRatioItemBinding(View view, Object[] bindings) {
        super(view, (AppCompatTextView) bindings[0]);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is the first-binding flag; together with bit 1 it forms the mask 3 that
            // executeBindings checks.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The field is read once per pass; writing aspectRatio directly sets no dirty bit, so the
        // title changes only on a pass that has bit 1 or 2 set, and a null aspectRatio gives 0.
        AspectRatioEnum aspectRatio = this.aspectRatio;
        int noTitle = 0;
        boolean changed;
        if ((dirtyFlags & 3L) != 0L) {
            changed = true;
        } else {
            changed = false;
        }

        int titleId = noTitle;
        if (changed) {
            if (aspectRatio != null) {
                titleId = aspectRatio.titleIds;
            } else {
                titleId = noTitle;
            }
        }

        if (changed) {
            this.titleText.setText(titleId);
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
