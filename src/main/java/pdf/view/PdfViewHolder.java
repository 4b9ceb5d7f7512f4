/*
 * Holds a public PDFView field, null until assigned, and declares the ClickHandler type.
 */
package pdf.view;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewHolder implements ClickHandler {

    public PDFView pdfView;

    public PdfViewHolder() {
    }

}
