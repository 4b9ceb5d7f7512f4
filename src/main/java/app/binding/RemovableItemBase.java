package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.p_2;

public abstract class RemovableItemBase extends p_2 {
	public RemovableItemBase(final View view,
			final AppCompatImageView actionRemove) {
		super(0, view, null);
		this.actionRemove = actionRemove;
	}

	public final AppCompatImageView actionRemove;

	public String mImagePath;
}
