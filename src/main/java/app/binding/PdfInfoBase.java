/*
 * Abstract binding for a PDF info card that exposes the close action and the text views for
 * modification date, file size, location and page count. It declares no variables, passing zero
 * local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PdfInfoBase extends ViewDataBinding {
	public final AppCompatTextView actionClose;
	public final AppCompatTextView dateModified;
	public final AppCompatTextView fileSize;
	public final AppCompatTextView location;
	public final AppCompatTextView numberOfPages;

	public PdfInfoBase(final View view,
			final AppCompatTextView actionClose, final AppCompatTextView dateModified, final AppCompatTextView fileSize,
			final AppCompatTextView location, final AppCompatTextView numberOfPages) {
		// The null binding component and the zero field count mean no observable data is tracked
		// for this card.
		super(null, view, 0);
		this.actionClose = actionClose;
		this.dateModified = dateModified;
		this.fileSize = fileSize;
		this.location = location;
		this.numberOfPages = numberOfPages;
	}
}
