/*
 * Binds a layout whose root frame holds one image view and loads an image path into that view
 * through BindingAdapters.loadImage. setImagePath and the constructor set dirty bits and request a
 * rebind. executeBindings later takes and clears those bits under the lock and reloads the image
 * when any bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ItemImageViewerBindingImpl extends ItemImageViewerBinding {
	/**
	 * Slot 0 of mapBindings is the root view, and R.id.image goes to slot 1, so the mapped array
	 * has size 2.
	 */
	public static final SparseIntArray idToIndex;

	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.image, 1);
	}

	public long dirtyFlags;
	public final AppCompatImageView image;

	public ItemImageViewerBindingImpl(final View view) {
		this(view, ViewDataBinding.mapBindings(view, 2, ItemImageViewerBindingImpl.idToIndex));
	}

	private ItemImageViewerBindingImpl(final View view, final Object[] bindings) {
		super(null, view, 0);
		this.dirtyFlags = -1L;
		((FrameLayout) bindings[0]).setTag(null);
		this.image = (AppCompatImageView) bindings[1];
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 2 is set at construction so that the first executeBindings runs loadImage even
			// if no path was ever set; in that case it loads a null path.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String mImagePath = this.mImagePath;
		// Mask 0x3 covers bit 1 from setImagePath and bit 2 from the constructor.
		if ((dirtyFlags & 0x3L) != 0x0L) {
			BindingAdapters.loadImage(this.image, mImagePath);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observable fields are bound, so field changes never cause a rebind.
		return false;
	}

	@Override
	public final void setImagePath(final String imagePath) {
		this.mImagePath = imagePath;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(1);
		this.requestRebind();
	}
}
