/*
 * Concrete binding for the dialog layout. The public constructor has mapBindings fill a four-slot
 * array from the inflated view using idToIndex. The private constructor casts those slots into the
 * base fields, tags the root with this binding, marks itself dirty and requests a rebind. Nothing
 * is bound, so executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class DialogBinding extends DialogBase {
	/**
	 * Maps view ids to slots 1 to 3 of the bindings array; slot 0 holds the root, which the
	 * constructor reads as a CardView.
	 */
	public static final SparseIntArray idToIndex;

	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.message, 1);
		idToIndex.put(R.id.layoutOK, 2);
		idToIndex.put(R.id.actionOK, 3);
	}

	public long dirtyFlags;

	public DialogBinding(final View view) {
		this(view, ViewDataBinding.mapBindings(view, 4, DialogBinding.idToIndex));
	}

	private DialogBinding(final View view, final Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order: the OK action is slot 3
		// and the message is slot 1.
		super(view, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
		this.dirtyFlags = -1L;
		final CardView layoutOk = (CardView) bindings[2];
		((CardView) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// A non-zero flag makes hasPendingBindings report true until executeBindings resets it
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
