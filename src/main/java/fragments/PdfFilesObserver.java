package fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;

/**
 * Observers of the PDF files screen: 0 the PDFs into the list (or the no-data message); 1 / 2 the order or the
 * direction chosen in the order dialog: the PDFs loaded again in it.
 */
public final class PdfFilesObserver implements Observer<Object> {
    public final PDFFilesFragment fragment;
    public final int kind;

    public PdfFilesObserver(PDFFilesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                List files = (List) obj;
                fragment.filesAdapter.submitList(files);
                fragment.binding.messageNoData.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                fragment.binding.messageNoData.setText(fragment.getString(R.string.no_data));
                return;
            case 1:
                fragment.pdfFilesViewModel.orderByData.setValue((OrderByEnum) obj);
                fragment.pdfFilesViewModel.loadFiles();
                return;
            default:
                fragment.pdfFilesViewModel.ascendingData.setValue((Boolean) obj);
                fragment.pdfFilesViewModel.loadFiles();
        }
    }
}
