package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.p_2;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBinding extends p_2 {
    public final AppCompatTextView convertButton;
    public final FrameLayout bottomContainer;
    public final PDFView pdfView;

    public PdfViewBinding(View view, AppCompatTextView convertButton, FrameLayout bottomContainer, PDFView pdfView) {
        super(0, view, null);
        this.convertButton = convertButton;
        this.bottomContainer = bottomContainer;
        this.pdfView = pdfView;
    }

}
