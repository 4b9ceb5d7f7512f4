/*
 * Concrete binding for a removable image item. The remove action is found through idToIndex at
 * slot 2, and the image view, which has no entry there, comes in slot 1. The constructor sets
 * dirty bit 0x2 and requests a rebind. executeBindings then snapshots and clears the flags under
 * the lock and, when bit 0x1 or 0x2 is set, loads mImagePath into the image through
 * BindingAdapters.loadImage.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;
import adapter.BindingAdapters;

public final class RemovableItemBinding extends RemovableItemBase {
	public static final SparseIntArray idToIndex;

	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.actionRemove, 2);
	}

	public long dirtyFlags;
	/**
	 * The image is held here, not in the base class, and it is the view that executeBindings loads
	 * the path into.
	 */
	public final AppCompatImageView image;

	public RemovableItemBinding(final View view) {
		// An array size of 3 covers the root (0), the image (1) and the remove action (2).
		this(view, ViewDataBinding.mapBindings(view, 3, RemovableItemBinding.idToIndex));
	}

	private RemovableItemBinding(final View view, final Object[] bindings) {
		super(view, (AppCompatImageView) bindings[2]);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		// The image has no entry in idToIndex, so mapBindings places it in slot 1 from its tag,
		// and the next line clears that tag.
		this.image = (AppCompatImageView) bindings[1];
		this.image.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 0x2 marks the initial bind, so the first pass loads the image whatever
			// mImagePath holds at that moment.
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
		// The path is read after the flags are cleared; a null path is passed on to loadImage
		// unchanged.
		final String mImagePath = this.mImagePath;
		if ((dirtyFlags & 0x3L) != 0x0L) {
			// The image is loaded only when a bit in mask 0x3 was set; a pass with no such bit
			// leaves the image as it was.
			BindingAdapters.loadImage(this.image, mImagePath);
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
