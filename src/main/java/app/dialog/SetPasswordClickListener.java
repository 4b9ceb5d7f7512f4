/*
 * Handles the buttons of SetPasswordPDFFileDialog: type 0 closes it, type 1 validates the entered
 * password and starts setting it on the stored file, and any other type toggles whether the
 * password is shown. A confirmation is required only while the password is masked, so the toggle
 * also shows or hides the confirm field. Setting the password goes through the dialog's
 * PDFFilesViewModel, which looks up the file by pdfFileId and hands it to a PdfFileCallback, while
 * a non-cancelable loading dialog covers the wait.
 */
package app.dialog;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import tasks.PdfFileCallback;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SetPasswordPDFFileDialog;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

public final class SetPasswordClickListener implements View.OnClickListener {

    public final SetPasswordPDFFileDialog dialog;

    public SetPasswordClickListener(SetPasswordPDFFileDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public final int type;

    @Override
    public void onClick(View view) {
        SetPasswordPDFFileDialog passwordDialog = dialog;
        switch (type) {
            // Showing the password as plain text hides the confirm field, since the user can read
            // what was typed; masking it again brings the field back and makes the match check in
            // type 1 apply.
            default:

                // toggle visible password
                if (passwordDialog.binding.pdfPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordDialog.binding.pdfPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    // hide password layout
                    passwordDialog.binding.confirmPasswordLayout.setVisibility(View.GONE);
                } else {
                    passwordDialog.binding.pdfPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    // show password layout
                    passwordDialog.binding.confirmPasswordLayout.setVisibility(View.VISIBLE);
                }

                break;
            case 0:
                // close this dialog
                passwordDialog.dismiss();

                break;
            case 1:

                // retrieve the entered new password
                Editable password = passwordDialog.binding.pdfPassword.getText();

                // validate the password
                String text = passwordDialog.binding.pdfPassword.getText() != null ? passwordDialog.binding.pdfPassword.getText().toString() : "";
                // Only a zero-length string is rejected here; the text is not trimmed, so spaces
                // alone pass this check.
                if (text.isEmpty()) {

                    // password is empty
                    SetPasswordPDFFileDialog.showError(passwordDialog.binding.pdfPasswordLayout, passwordDialog.getString(R.string.error_pdf_password_empty_or_blank));
                } else {

                    // while the password is hidden it has to be entered again
                    if (passwordDialog.binding.pdfPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {

                        // Example: masked entry "abc" with confirmation "abd" sets the mismatch
                        // error on the confirm field and returns before any work starts, while
                        // "abc" with "abc" clears both errors and continues.
                        if (passwordDialog.binding.pdfPassword.getText() != null) {

                            // disabled error password message
                            SetPasswordPDFFileDialog.showError(passwordDialog.binding.pdfPasswordLayout, "");
                            if (!passwordDialog.binding.pdfPassword.getText().toString().equals(passwordDialog.binding.confirmPassword.getText().toString())) {

                                SetPasswordPDFFileDialog.showError(passwordDialog.binding.confirmPasswordLayout, passwordDialog.getString(R.string.password_do_not_match));

                                // stop the process of setting the password
                                return;
                            } else {
                                // disable error not match password message
                                SetPasswordPDFFileDialog.showError(passwordDialog.binding.confirmPasswordLayout, "");
                            }
                        }
                    }

                    // password is valid
                    if (password != null) {

                        // set the password on the pdf file
                        PDFFilesViewModel viewModel = passwordDialog.viewModel;
                        // The lookup of the file by pdfFileId is subscribed through the view
                        // model, and its result goes to a PdfFileCallback built with the view
                        // model and the untrimmed password text.
                        viewModel.subscribeSingle(
                                viewModel.repository.getFileById(passwordDialog.pdfFileId),
                                new PdfFileCallback(
                                        viewModel, password.toString(), 0));

                        // show the dialog loading
                        passwordDialog.loadingDialog.showDialog(passwordDialog.getParentFragmentManager());

                        // the loading dialog cannot be cancelled
                        passwordDialog.loadingDialog.setCancelable(false);
                    }
                }

                break;
        }
    }
}
