package nav;

import android.view.View;

import app.nav.ActionEditPdfToSettingConvert;
import model.PdfFileEntity;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.EditPDFFragment;

/**
 * The edit-PDF screen's buttons (one class for all, by kind): 0 "Cancel" leaves, 1 "Re-convert" opens the convert
 * settings for the PDF being edited.
 */
public final class EditPdfClickListener implements View.OnClickListener {
    public final EditPDFFragment fragment;
    public final int kind;

    public EditPdfClickListener(EditPDFFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind but 0 is taken as Re-convert.
        if (kind == 0) {
            fragment.navigateUp();
            return;
        }
        PdfFileEntity pdf = fragment.editedPdf;
        // Until EditPdfObserver's kind 0 delivers the PDF, editedPdf is null and the tap does
        // nothing.
        if (pdf != null) {
            fragment.navigateTo(new ActionEditPdfToSettingConvert(pdf.id, pdf.name, pdf.path));
        }
    }
}
