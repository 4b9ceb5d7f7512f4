package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.p_2;

public abstract class PdfInfoBase extends p_2 {
	public final AppCompatTextView actionClose;
	public final AppCompatTextView dateModified;
	public final AppCompatTextView fileSize;
	public final AppCompatTextView location;
	public final AppCompatTextView numberOfPages;

	public PdfInfoBase(final View view,
			final AppCompatTextView actionClose, final AppCompatTextView dateModified, final AppCompatTextView fileSize,
			final AppCompatTextView location, final AppCompatTextView numberOfPages) {
		super(0, view, null);
		this.actionClose = actionClose;
		this.dateModified = dateModified;
		this.fileSize = fileSize;
		this.location = location;
		this.numberOfPages = numberOfPages;
	}
}
