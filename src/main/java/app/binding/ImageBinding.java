package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.p_2;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageBinding extends ImageBase {
	public long dirtyFlags;

	public ImageBinding(final View view) {
		super(view, (AppCompatImageView) p_2.g(view, 1, null)[0]);
		this.dirtyFlags = -1L;
		((AppCompatImageView) this.image).setTag((Object) null);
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
