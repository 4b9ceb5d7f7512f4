package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.p_2;

public abstract class DialogBase extends p_2 {
	public final AppCompatTextView actionOk;
	public final AppCompatTextView message;

	public DialogBase(final View view,
			final AppCompatTextView actionOk, final AppCompatTextView message) {
		super(0, view, null);
		this.actionOk = actionOk;
		this.message = message;
	}
}
