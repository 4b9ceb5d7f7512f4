/*
 * Receives LiveData updates for the options dialog; the type given at construction says what the
 * value is. Type 0 is a PdfFileEntity to display, 1 is a message for a snackbar, and any other
 * type is a Boolean result that ends the loading state. The file case stores the entity on the
 * dialog, where the click and action handlers read it. It then fills the header, the folder line,
 * the password buttons and the cover binding.
 */
package app.dialog;

import android.view.View;

import java.io.File;

import app.binding.OptionEditPDFDialogBindingImpl;
import model.PdfFileEntity;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OptionEditPDFDialog;

public final class OptionObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final OptionEditPDFDialog dialog;

    public OptionObserver(OptionEditPDFDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                OptionEditPDFDialog optionEditPDFDialog = this.dialog;
                PdfFileEntity pdfFile = (PdfFileEntity) obj;
                // Stored before anything else, because OptionClickListener and OptionActionHandler
                // read pdfFile from the dialog.
                optionEditPDFDialog.pdfFile = pdfFile;
                optionEditPDFDialog.binding.pdfFileName.setText(pdfFile.getTitle());
                optionEditPDFDialog.binding.pdfFileInfo.setText(pdfFile.getDetails(optionEditPDFDialog.requireContext()));
                // Shows the file's folder as "parent/folder", or the full folder path at the top level.
                String path = pdfFile.path;
                String folderPath;
                if (path != null) {
                    // Example: /storage/docs/a.pdf shows "storage/docs". For /a.pdf the parent "/"
                    // has no grandparent, so "/" is shown. A bare "a.pdf" has no parent and gives
                    // an empty string.
                    File parentFile = new File(path).getParentFile();
                    if (parentFile != null) {
                        File grandParentFile = parentFile.getParentFile();
                        if (grandParentFile != null) {
                            folderPath = grandParentFile.getName() + File.separator + parentFile.getName();
                        } else {
                            folderPath = parentFile.getAbsolutePath();
                        }
                    } else {
                        folderPath = "";
                    }
                } else {
                    folderPath = "";
                }
                if (folderPath != null && !folderPath.isEmpty()) {
                    optionEditPDFDialog.binding.pdfFilePath.setText(folderPath);
                } else {
                    // With no folder to show, the path line is hidden instead of left blank.
                    optionEditPDFDialog.binding.pdfFilePath.setVisibility(View.GONE);
                }
                // An empty password shows set-password and hides remove-password; a non-empty one
                // does the opposite.
                optionEditPDFDialog.binding.actionSetPassword.setVisibility(optionEditPDFDialog.pdfFile.password.isEmpty() ? View.VISIBLE : View.GONE);
                optionEditPDFDialog.binding.actionRemovePassword.setVisibility(optionEditPDFDialog.pdfFile.password.isEmpty() ? View.GONE : View.VISIBLE);
                // Writes the cover path straight into the generated binding, sets dirty bit 1
                // under the binding's lock, notifies property id 4 and requests a rebind so the
                // bound views pick up the new value.
                OptionEditPDFDialogBindingImpl bindingImpl = (OptionEditPDFDialogBindingImpl) optionEditPDFDialog.binding;
                bindingImpl.coverPath = pdfFile.coverPath;
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(4);
                bindingImpl.requestRebind();
                return;
            case 1:
                OptionEditPDFDialog optionEditPDFDialog2 = this.dialog;
                String message = (String) obj;
                optionEditPDFDialog2.showSnackbar(message);
                // Clears the keep-screen-on flag that was set when the password removal started.
                optionEditPDFDialog2.binding.rootLayout.setKeepScreenOn(false);
                return;
            default:
                OptionEditPDFDialog optionEditPDFDialog3 = this.dialog;
                Boolean bool = (Boolean) obj;
                // The loading dialog is hidden and keep-screen-on cleared whatever the result.
                // Only true also closes the options dialog, and false leaves it open.
                optionEditPDFDialog3.loadingDialog.dismissByTag(optionEditPDFDialog3.getParentFragmentManager());
                optionEditPDFDialog3.binding.rootLayout.setKeepScreenOn(false);
                if (bool.booleanValue()) {
                    optionEditPDFDialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
