/*
 * Abstract binding for a single-view layout whose only view is exposed, as a plain View, through
 * image; it binds no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBase extends ViewDataBinding {

	public ImageBase(final View view,
						final View image) {
		super(null, view, 0);
		this.image = image;
	}

	public final View image;

}
