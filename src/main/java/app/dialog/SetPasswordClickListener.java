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
            default:

                // toggle visible password
                if (passwordDialog.binding.confirmInput.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordDialog.binding.confirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    // hide password layout
                    passwordDialog.binding.passwordLayout.setVisibility(View.GONE);
                } else {
                    passwordDialog.binding.confirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    // show password layout
                    passwordDialog.binding.passwordLayout.setVisibility(View.VISIBLE);
                }

                break;
            case 0:
                // close this dialog
                passwordDialog.dismiss();

                break;
            case 1:

                // retrieve the entered new password
                Editable password = passwordDialog.binding.confirmInput.getText();

                // validate the password
                String text = passwordDialog.binding.confirmInput.getText() != null ? passwordDialog.binding.confirmInput.getText().toString() : "";
                if (text.isEmpty()) {

                    // password is empty
                    SetPasswordPDFFileDialog.showError(passwordDialog.binding.confirmLayout, passwordDialog.getString(R.string.error_pdf_password_empty_or_blank));
                } else {

                    // while the password is hidden it has to be entered again
                    if (passwordDialog.binding.confirmInput.getTransformationMethod() instanceof PasswordTransformationMethod) {

                        if (passwordDialog.binding.confirmInput.getText() != null) {

                            // disabled error password message
                            SetPasswordPDFFileDialog.showError(passwordDialog.binding.confirmLayout, "");
                            if (!passwordDialog.binding.confirmInput.getText().toString().equals(passwordDialog.binding.passwordInput.getText().toString())) {

                                SetPasswordPDFFileDialog.showError(passwordDialog.binding.passwordLayout, passwordDialog.getString(R.string.password_do_not_match));

                                // stop the process of setting the password
                                return;
                            } else {
                                // disable error not match password message
                                SetPasswordPDFFileDialog.showError(passwordDialog.binding.passwordLayout, "");
                            }
                        }
                    }

                    // password is valid
                    if (password != null) {

                        // set the password on the pdf file
                        PDFFilesViewModel viewModel = passwordDialog.viewModel;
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
