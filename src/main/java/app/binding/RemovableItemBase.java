/*
 * Abstract binding for a removable image item. It holds the remove action view and an mImagePath
 * field that the subclass reads when binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RemovableItemBase extends ViewDataBinding {
	public RemovableItemBase(final View view,
			final AppCompatImageView actionRemove) {
		super(null, view, 0);
		this.actionRemove = actionRemove;
	}

	public final AppCompatImageView actionRemove;

	public String mImagePath;
}
