/*
 * One observer class for three value types from the password dialog, chosen by type. Type 0 takes
 * a PdfFileEntity and fills the password field with its stored password. Type 1 takes a String
 * message, shows it and closes the loading dialog. Any other type takes a Boolean result that
 * closes the loading dialog and, when true, the password dialog as well.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import model.PdfFileEntity;

import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SetPasswordPDFFileDialog;

public final class SetPasswordObserver implements Observer {

    public final SetPasswordPDFFileDialog dialog;

    public SetPasswordObserver(SetPasswordPDFFileDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public final int type;

    @Override
    public void onChanged(Object object) {

        SetPasswordPDFFileDialog passwordDialog = dialog;
        switch (type) {
            default:
                // The value has to be a non-null Boolean; a false result leaves the password
                // dialog open for another try.
                Boolean it = (Boolean) object;

                // close the loading dialog
                passwordDialog.loadingDialog.dismissByTag(passwordDialog.getParentFragmentManager());

                // dismiss this dialog
                if (it) {

                    passwordDialog.dismiss();
                }

                break;
            case 0:
                PdfFileEntity result = (PdfFileEntity) object;

                passwordDialog.binding.pdfPassword.setText(result.password);

                break;
            case 1:
                String message = (String) object;

                passwordDialog.showSnackbar(message);

                // close the loading dialog
                passwordDialog.loadingDialog.dismissByTag(passwordDialog.getParentFragmentManager());

                break;
        }
    }
}
