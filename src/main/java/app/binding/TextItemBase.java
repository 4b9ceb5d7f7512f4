package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBase extends ViewDataBinding {
	public TextItemBase(final Object bindingComponent, final View view, final int localFieldCount) {
		super(bindingComponent, view, localFieldCount);
	}

	public String mText;

	public abstract void setText(final String text);
}
