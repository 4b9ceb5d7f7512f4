/*
 * Feeds the rename dialog from one stream, picked by index: 0 fills the input with the file's
 * current name, 1 shows a message and any other index reports whether the rename worked.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import model.PdfFileEntity;

import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.RenamePDFFileDialog;


public final class RenameObserver implements Observer<Object> {
    public final int index;
    public final RenamePDFFileDialog dialog;

    public RenameObserver(RenamePDFFileDialog renamePDFFileDialog, int index) {
        this.index = index;
        this.dialog = renamePDFFileDialog;
    }

    @Override// androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int index = this.index;
        RenamePDFFileDialog renamePDFFileDialog = this.dialog;
        switch (index) {
            case 0:
                PdfFileEntity pdfFile = (PdfFileEntity) obj;
                String currentName = pdfFile.name;
                // The name is both kept in originalName and put into the input, so the field
                // starts out with the current name.
                renamePDFFileDialog.originalName = currentName;
                renamePDFFileDialog.binding.pdfNameInput.setText(currentName);
                return;
            case 1:
                String message = (String) obj;
                renamePDFFileDialog.showSnackbar(message);
                renamePDFFileDialog.loadingDialog.dismissByTag(renamePDFFileDialog.getParentFragmentManager());
                return;
            default:
                Boolean renamed = (Boolean) obj;
                // The loading dialog closes on either result; a false result keeps the rename
                // dialog open so the name can be changed and sent again.
                renamePDFFileDialog.loadingDialog.dismissByTag(renamePDFFileDialog.getParentFragmentManager());
                if (renamed.booleanValue()) {
                    renamePDFFileDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
