package app.binding;

import android.view.View;

import androidx.databinding.p_2;

public abstract class TextItemBase extends p_2 {
	public TextItemBase(final int n, final View view, final Object o) {
		super(n, view, o);
	}

	public String mText;

	public abstract void setText(final String text);
}
