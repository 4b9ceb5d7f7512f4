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
		this(view, ViewDataBinding.mapBindings(view, 12, PdfInfoBinding.idToIndex));
	}

	private PdfInfoBinding(final View view, final Object[] array) {
		super(view, (AppCompatTextView) array[11], (AppCompatTextView) array[9], (AppCompatTextView) array[5], (AppCompatTextView) array[3], (AppCompatTextView) array[7]);
		this.dirtyFlags = -1L;
		final AppCompatTextView appCompatTextView = (AppCompatTextView) array[8];
		final AppCompatTextView appCompatTextView2 = (AppCompatTextView) array[4];
		final CardView cardView = (CardView) array[10];
		final AppCompatTextView appCompatTextView3 = (AppCompatTextView) array[2];
		final AppCompatTextView appCompatTextView4 = (AppCompatTextView) array[6];
		final AppCompatTextView appCompatTextView5 = (AppCompatTextView) array[1];
		((MaterialCardView) array[0]).setTag((Object) null);
		view.setTag(R.id.dataBinding, (Object) this);
		synchronized (this) {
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
