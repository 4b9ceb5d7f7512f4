package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ListPanelBinding extends ListPanelBase {
	public static final SparseIntArray idToIndex;

	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.listImage, 1);
		idToIndex.put(R.id.layoutCountItemSelect, 2);
		idToIndex.put(R.id.countImageSelect, 3);
		idToIndex.put(R.id.actionNext, 4);
	}

	public long dirtyFlags;

	public ListPanelBinding(final View view) {
		this(view, p_2.g(view, 5, ListPanelBinding.idToIndex));
	}

	private ListPanelBinding(final View view, final Object[] array) {
		super(view, (AppCompatTextView) array[4], (AppCompatTextView) array[3], (CardView) array[2], (RecyclerView) array[1]);
		this.dirtyFlags = -1L;
		((ConstraintLayout) array[0]).setTag((Object) null);
		view.setTag(R.id.dataBinding, (Object) this);
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.j();
	}

	@Override
	public final void d() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean e() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean h(final int n, final int n2, final Object o) {
		return false;
	}
}
