/*
 * Handles clicks in the rename dialog: index 0 cancels, and any other index submits the trimmed
 * name, loading the file record by id and handing it to a PdfRenameCallback with the new name.
 */
package app.dialog;

import android.view.View;

import imagetopdf.jobs.PdfRenameCallback;

import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.RenamePDFFileDialog;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

public final class RenameClickListener implements View.OnClickListener {
    public final int index;
    public final RenamePDFFileDialog dialog;

    public RenameClickListener(RenamePDFFileDialog renamePDFFileDialog, int index) {
        this.index = index;
        this.dialog = renamePDFFileDialog;
    }

    @Override// android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        RenamePDFFileDialog renamePDFFileDialog = this.dialog;
        switch (index) {
            case 0:
                renamePDFFileDialog.dismiss();
                return;
            default:
                // A null text counts as empty, and trimming makes "  report " submit as "report".
                String newName = renamePDFFileDialog.binding.pdfNameInput.getText() == null ? "" : renamePDFFileDialog.binding.pdfNameInput.getText().toString().trim();
                // validateName returning true blocks the submit, matching RenameTextWatcher, where
                // it disables the button.
                if (renamePDFFileDialog.validateName(newName) || newName.isEmpty()) {
                    return;
                }
                renamePDFFileDialog.loadingDialog.showDialog(renamePDFFileDialog.getParentFragmentManager());
                // The loading dialog shown here is closed by dismissByTag in RenameObserver when a
                // message or a result arrives.
                renamePDFFileDialog.loadingDialog.setCancelable(true);
                PDFFilesViewModel filesViewModel = renamePDFFileDialog.viewModel;
                long fileId = renamePDFFileDialog.pdfFileId;
                filesViewModel.subscribeSingle(filesViewModel.repository.getFileById(fileId), new PdfRenameCallback(filesViewModel, newName, 1));
                return;
        }
    }
}
