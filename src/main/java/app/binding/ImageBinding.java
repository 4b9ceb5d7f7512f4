/*
 * Concrete binding for the single-image layout. It has no variables, so its binding pass only
 * clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageBinding extends ImageBase {
	public long dirtyFlags;

	public ImageBinding(final View view) {
		// mapBindings is asked for one slot and no id map, so slot 0 is the root itself, cast to
		// AppCompatImageView and used as the image.
		super(view, (AppCompatImageView) ViewDataBinding.mapBindings(view, 1, null)[0]);
		this.dirtyFlags = -1L;
		// The image is both root and bound view, so its tag is cleared first and then set to this
		// binding under the dataBinding key.
		this.image.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// The flag is set under the lock so hasPendingBindings sees it until executeBindings
			// clears it.
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
