/*
 * Declares the views of a PDF preview screen: the viewer, a bottom container, and a convert
 * button, filled in by a generated subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBinding extends ViewDataBinding {
    public final AppCompatTextView convertButton;
    public final FrameLayout bottomContainer;
    public final PDFView pdfView;

    public PdfViewBinding(View view, AppCompatTextView convertButton, FrameLayout bottomContainer, PDFView pdfView) {
        // Zero observable fields are registered, so the subclass never receives field change
        // callbacks.
        super(null, view, 0);
        this.convertButton = convertButton;
        this.bottomContainer = bottomContainer;
        this.pdfView = pdfView;
    }

}
