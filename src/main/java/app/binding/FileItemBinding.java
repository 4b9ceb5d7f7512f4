/*
 * Concrete binding for a file row that turns the bound ImageLocal into a details string of
 * human-readable size and last-update time. setFile stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock. When bit 0x1
 * or the initial bit 0x2 is set, it pushes the text and one shared visibility onto the three
 * buttons and the details view. The cover and name views are mapped through idToIndex; the buttons
 * and details view, which have no entry there, are cleared of their tags in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Locale;

import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;
import adapter.BindingAdapters;

public final class FileItemBinding extends FileItemBase {
	/**
	 * Only the cover (slot 5) and the name (slot 6) are found by id; slots 1 to 4 and the root at
	 * slot 0 are filled by mapBindings from the views' tags.
	 */
	public static final SparseIntArray idToIndex;

	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.cover, 5);
		idToIndex.put(R.id.fileName, 6);
	}

	public long dirtyFlags;

	public FileItemBinding(final View view) {
		this(view, ViewDataBinding.mapBindings(view, 7, FileItemBinding.idToIndex));
	}

	private FileItemBinding(final View view, final Object[] bindings) {
		// Slot 3 is the edit button, 1 the move button, 2 the remove button, 4 the details view, 5
		// the cover and 6 the name, in the base constructor's parameter order.
		super(view, (MaterialButton) bindings[3], (MaterialButton) bindings[1], (MaterialButton) bindings[2], (ShapeableImageView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6]);
		this.dirtyFlags = -1L;
		this.actionEditImage.setTag(null);
		this.actionMoveImage.setTag(null);
		this.actionRemoveImage.setTag(null);
		this.fileDetails.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 0x2 marks the initial full bind, so the first executeBindings pass updates the
			// views even before setFile sets bit 0x1.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final ImageLocal file = this.file;
		int visibility = View.VISIBLE;
		String fileDetails = null;
		// The mask 0x3 is true when either the file bit 0x1 or the initial bit 0x2 is set.
		final long fileDirtyFlags = dirtyFlags & 0x3L;
		if (fileDirtyFlags != 0L) {
			final boolean fileMissing = file == null;
			if (fileDirtyFlags != 0L) {
				// The local copy of the flags records 0x8 for a null file and 0x4 for a present
				// one.
				dirtyFlags |= fileMissing ? 0x8L : 0x4L;
			}
			if (file != null) {
				final StringBuilder sb = new StringBuilder();
				final Long size = file.fileSize;
				final String[] units = {"B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB"};
				double doubleValue = size;
				int unitIndex = 0;
				// Scale the size down to the largest unit it fills
				while (doubleValue >= 1024.0 && unitIndex < 8) {
					// Each pass divides the original size by 1024 to the power of the new unit
					// index, capped at index 8 (YB). For 1,572,864 bytes, 1024¹ gives 1536, which
					// is still at least 1024, and 1024² gives 1.5, which is where the loop stops:
					// "1.5 MB".
					doubleValue = size / Math.pow(1024.0, ++unitIndex);
				}
				// Formats to one decimal in the default locale, so some locales show a comma as
				// the decimal mark, e.g. "1,5 MB".
				sb.append(String.format(Locale.getDefault(), "%.1f %s", doubleValue, units[unitIndex]));
				sb.append(" , ");
				// The result reads like "1.5 MB , " followed by the time that
				// BindingAdapters.formatDate produces for this pattern.
				sb.append(BindingAdapters.formatDate(file.lastUpdatedAt, "yyyy-MM-dd HH:mm:ss"));
				fileDetails = sb.toString();
			}
			if (fileMissing) {
				// With no file, the buttons and details view become GONE and the details text is
				// set to null.
				visibility = View.GONE;
			}
		}
		// The views are touched only on a pass triggered by setFile or the initial bind; otherwise
		// they keep their previous state.
		if ((dirtyFlags & 0x3L) != 0x0L) {
			this.actionEditImage.setVisibility(visibility);
			this.actionMoveImage.setVisibility(visibility);
			this.actionRemoveImage.setVisibility(visibility);
			TextViewBindingAdapter.setText(this.fileDetails, fileDetails);
			this.fileDetails.setVisibility(visibility);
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

	@Override
	public final void setFile(final ImageLocal file) {
		// The item is stored before the flag is raised under the lock, so the executeBindings pass
		// scheduled by requestRebind reads the new value.
		this.file = file;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(2);
		this.requestRebind();
	}
}
