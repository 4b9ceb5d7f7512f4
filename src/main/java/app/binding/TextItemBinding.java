package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.p_2;

import adapter.BindingAdapters;
import pdf.converter.imagetopdf.jpgtopdf.R;

public final class TextItemBinding extends TextItemBase {
	public static final SparseIntArray idToIndex;

	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.image, 1);
	}

	public long dirtyFlags;
	public final AppCompatImageView image;

	public TextItemBinding(final View view) {
		this(view, p_2.g(view, 2, TextItemBinding.idToIndex));
	}

	private TextItemBinding(final View view, final Object[] array) {
		super(0, view, null);
		this.dirtyFlags = -1L;
		((FrameLayout) array[0]).setTag((Object) null);
		this.image = (AppCompatImageView) array[1];
		view.setTag(R.id.dataBinding, (Object) this);
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		this.j();
	}

	@Override
	public final void d() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String mText = this.mText;
		if ((dirtyFlags & 0x3L) != 0x0L) {
			BindingAdapters.loadImage(this.image, mText);
		}
	}

	@Override
	public final boolean e() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final boolean h(final int n, final int n2, final Object o) {
		return false;
	}

	@Override
	public final void setText(final String text) {
		this.mText = text;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		this.c(1);
		this.j();
	}
}
