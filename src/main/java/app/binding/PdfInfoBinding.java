/*
 * Concrete binding for the PDF info card. mapBindings fills twelve slots through idToIndex, and
 * the private constructor passes the close action and the four value text views to the base class.
 * The heading, the four title labels and the preview card are read from their slots into locals
 * only and kept in no field, so this binding gives no access to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class PdfInfoBinding extends PdfInfoBase {
	public static final SparseIntArray idToIndex;

	static {
		// Each value's title label takes the slot just before it, e.g. location title 2 and
		// location 3, and page-count title 6 and page count 7; the close action is last at 11.
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.title, 1);
		idToIndex.put(R.id.locationTitle, 2);
		idToIndex.put(R.id.location, 3);
		idToIndex.put(R.id.fileSizeTitle, 4);
		idToIndex.put(R.id.fileSize, 5);
		idToIndex.put(R.id.numberOfPagesTitle, 6);
		idToIndex.put(R.id.numberOfPages, 7);
		idToIndex.put(R.id.dateModifiedTitle, 8);
		idToIndex.put(R.id.dateModified, 9);
		idToIndex.put(R.id.layoutPreview, 10);
		idToIndex.put(R.id.actionClose, 11);
	}

	public long dirtyFlags;

	public PdfInfoBinding(final View view) {
		// The array size 12 covers slots 0 to 11, with slot 0 for the root.
		this(view, ViewDataBinding.mapBindings(view, 12, PdfInfoBinding.idToIndex));
	}

	private PdfInfoBinding(final View view, final Object[] bindings) {
		// Arguments follow the base constructor's order: close 11, date 9, size 5, location 3,
		// pages 7.
		super(view, (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7]);
		this.dirtyFlags = -1L;
		final AppCompatTextView dateModifiedTitle = (AppCompatTextView) bindings[8];
		final AppCompatTextView fileSizeTitle = (AppCompatTextView) bindings[4];
		final CardView layoutPreview = (CardView) bindings[10];
		final AppCompatTextView locationTitle = (AppCompatTextView) bindings[2];
		final AppCompatTextView numberOfPagesTitle = (AppCompatTextView) bindings[6];
		final AppCompatTextView title = (AppCompatTextView) bindings[1];
		((MaterialCardView) bindings[0]).setTag(null);
		// Tagging the root lets the library find this binding from the view.
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// The flag stays set until the requested rebind runs executeBindings, which resets it
			// to zero.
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
