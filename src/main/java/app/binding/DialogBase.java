/*
 * Abstract data binding for a dialog layout that exposes its OK action and message text views. It
 * passes a null binding component and zero local fields, so it binds no variables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBase extends ViewDataBinding {
	public final AppCompatTextView actionOk;
	public final AppCompatTextView message;

	public DialogBase(final View view,
			final AppCompatTextView actionOk, final AppCompatTextView message) {
		super(null, view, 0);
		this.actionOk = actionOk;
		this.message = message;
	}
}
