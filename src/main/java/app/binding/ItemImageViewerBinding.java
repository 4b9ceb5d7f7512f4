/*
 * Abstract binding for an image viewer item that hands its binding component, root view and field
 * count straight to ViewDataBinding. It exposes an mImagePath field and leaves setImagePath to a
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageViewerBinding extends ViewDataBinding {
	public ItemImageViewerBinding(final Object bindingComponent, final View view, final int localFieldCount) {
		super(bindingComponent, view, localFieldCount);
	}

	public String mImagePath;

	public abstract void setImagePath(final String imagePath);
}
