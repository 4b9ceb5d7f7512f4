/*
 * Concrete binding for the PDF list screen. mapBindings fills an 8-slot array from the inflated
 * view using idToIndex. The private constructor casts slots 1 to 7 into the base fields and treats
 * slot 0 as the root LinearLayout. The layout has no variables, so after the constructor sets the
 * dirty flag and requests a rebind, executeBindings just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class FragmentPdfFilesBindingImpl extends FragmentPdfFilesBinding {
	public static final SparseIntArray idToIndex;

	static {
		// Slot numbers here must match the casts in the private constructor; slot 0 is reserved
		// for the root.
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.layoutSearch, 1);
		idToIndex.put(R.id.inputSearch, 2);
		idToIndex.put(R.id.listPdf, 3);
		idToIndex.put(R.id.messageNoData, 4);
		idToIndex.put(R.id.fabCreatePDF, 5);
		idToIndex.put(R.id.vg_ads_root, 6);
		idToIndex.put(R.id.vg_ads_container, 7);
	}

	public long dirtyFlags;

	public FragmentPdfFilesBindingImpl(final View view) {
		this(view, ViewDataBinding.mapBindings(view, 8, FragmentPdfFilesBindingImpl.idToIndex));
	}

	private FragmentPdfFilesBindingImpl(final View view, final Object[] bindings) {
		// The button is slot 5, the input 2, the card 1, the list 3 and the message 4; the ad
		// container (slot 7) comes before the ad root (slot 6), as the base constructor expects.
		super(view, (FloatingActionButton) bindings[5], (AppCompatEditText) bindings[2], (CardView) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (LinearLayout) bindings[7], (FrameLayout) bindings[6]);
		this.dirtyFlags = -1L;
		((LinearLayout) bindings[0]).setTag(null);
		// Tagging the root with this binding lets the library return this instance when asked for
		// the view's binding.
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Setting the flag to 1 makes the first rebind run even though no variable changed.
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
			// Reports pending work whenever any flag bit is set, which here happens only between
			// construction and the first executeBindings.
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
