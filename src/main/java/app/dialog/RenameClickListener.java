package app.dialog;

import android.view.View;

import app.binding.PdfRenameBindingBase;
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
                int cancelFlag = RenamePDFFileDialog.DEFAULT_FLAG;
                renamePDFFileDialog.dismiss();
                return;
            default:
                int renameFlag = RenamePDFFileDialog.DEFAULT_FLAG;
                String newName = ((PdfRenameBindingBase) renamePDFFileDialog.binding).pdfNameInput.getText() == null ? "" : ((PdfRenameBindingBase) renamePDFFileDialog.binding).pdfNameInput.getText().toString().trim();
                if (renamePDFFileDialog.isNameTaken(newName) || newName.isEmpty()) {
                    return;
                }
                renamePDFFileDialog.loadingDialog.show(renamePDFFileDialog.getParentFragmentManager());
                renamePDFFileDialog.loadingDialog.setCancelable(true);
                PDFFilesViewModel filesViewModel = renamePDFFileDialog.orderViewModel;
                long fileId = renamePDFFileDialog.fileId;
                filesViewModel.observe(filesViewModel.repository.getFile(fileId), new PdfRenameCallback(filesViewModel, newName, 1));
                return;
        }
    }
}
