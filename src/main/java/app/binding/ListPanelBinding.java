/*
 * Concrete binding for the image list panel. The public constructor maps the inflated tree into
 * five slots through idToIndex, and the private one casts slots 1 to 4 into the base fields and
 * slot 0 into the root ConstraintLayout. It then tags the root and requests a rebind.
 * executeBindings only clears the flag, because nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ListPanelBinding extends ListPanelBase {
	public static final SparseIntArray idToIndex;

	static {
		// Slots 1 to 4 must match the casts in the private constructor; slot 0 is the root.
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.listImage, 1);
		idToIndex.put(R.id.layoutCountItemSelect, 2);
		idToIndex.put(R.id.countImageSelect, 3);
		idToIndex.put(R.id.actionNext, 4);
	}

	public long dirtyFlags;

	public ListPanelBinding(final View view) {
		// An array size of 5 covers slots 0 to 4.
		this(view, ViewDataBinding.mapBindings(view, 5, ListPanelBinding.idToIndex));
	}

	private ListPanelBinding(final View view, final Object[] bindings) {
		// Arguments reverse slot order: the next action is slot 4, the count text 3, the card 2
		// and the list 1.
		super(view, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (CardView) bindings[2], (RecyclerView) bindings[1]);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// A non-zero flag keeps hasPendingBindings true until executeBindings resets it.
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
