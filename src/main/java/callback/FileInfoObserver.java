/*
 * Fills the info dialog's four text fields each time the observed data emits a PDF record.
 */
package callback;

import androidx.lifecycle.Observer;

import adapter.BindingAdapters;

import app.binding.PdfInfoBase;
import app.dialog.InfoPdfFileDialog;

import model.PdfFileEntity;

/**
 * Observers of the PDF info dialog: 1 the PDF record shown as its location, size, pages and date modified.
 */
public final class FileInfoObserver implements Observer<Object> {
    public final InfoPdfFileDialog dialog;
    public final int kind;

    public FileInfoObserver(InfoPdfFileDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every emitted value must be a PdfFileEntity. A null value throws NullPointerException at
        // file.path.
        PdfFileEntity file = (PdfFileEntity) obj;
        PdfInfoBase binding = dialog.binding;
        binding.location.setText(file.path);
        binding.fileSize.setText(file.getSizeText(dialog.requireContext()));
        binding.numberOfPages.setText(String.valueOf(file.numberPage));
        // Shows day/month/year followed by 24-hour time.
        binding.dateModified.setText(BindingAdapters.formatDate(file.lastUpdatedDate, "dd/MM/yyyy HH:mm"));
    }
}
