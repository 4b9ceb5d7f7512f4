package app.binding;

import android.view.View;

import androidx.databinding.p_2;

public abstract class ImageBase extends p_2 {

	public ImageBase(final View view,
						final View image) {
		super(0, view, null);
		this.image = image;
	}

	public final View image;

}
