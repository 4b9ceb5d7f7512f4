/*
 * Collects a password for one stored PDF file. onCreate takes the activity-scoped
 * PDFFilesViewModel and sets its creating and downloading flags to false. onViewCreated subscribes
 * three SetPasswordObserver instances to the file, message and result LiveData, sends clicks on
 * cancel, set-password and the password field's end icon to SetPasswordClickListener indexes 0 to
 * 2, and loads the file whose id is in the arguments. showError is a static helper for showing or
 * clearing an error on an input layout.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseBindingDialog;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.PasswordFormBindingBase;

import app.dialog.RenamePDFFileDialogArgs;
import app.dialog.SetPasswordClickListener;
import app.dialog.SetPasswordObserver;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;


public class SetPasswordPDFFileDialog extends BaseBindingDialog<PasswordFormBindingBase> {

    public PDFFilesViewModel viewModel;
    /**
     * Stays 0 when the dialog has no arguments, in which case no file load is requested.
     */
    public long pdfFileId=0;
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_set_password_pdf_file;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(PDFFilesViewModel.class);
        // Both flags are reset so the dialog starts from a known state, whatever an earlier
        // operation left in them.
        viewModel.creating.setValue(Boolean.FALSE);
        viewModel.downloading.setValue(Boolean.FALSE);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.fileData.observe(getViewLifecycleOwner(), new SetPasswordObserver(this, 0));
        viewModel.messageData.observe(getViewLifecycleOwner(), new SetPasswordObserver(this, 1));
        viewModel.resultData.observe(getViewLifecycleOwner(), new SetPasswordObserver(this, 2));


        binding.actionCancel.setOnClickListener(new SetPasswordClickListener(this, 0));
        binding.actionSetPassword.setOnClickListener(new SetPasswordClickListener(this, 1));
        // Index 2 handles the end icon of the password field, which is separate from the two
        // buttons.
        binding.pdfPasswordLayout.setEndIconOnClickListener(new SetPasswordClickListener(this, 2));

        if (getArguments() != null) {
            pdfFileId = RenamePDFFileDialogArgs.fromBundle(getArguments()).getPdfFileID();
            viewModel.loadPdfFile(pdfFileId);
        }
    }

    public static void showError(TextInputLayout layout, String message) {
        // An empty message turns the error off and any other text turns it on; message must not be
        // null, because isEmpty is called on it.
        layout.setErrorEnabled(!message.isEmpty());
        layout.setError(message);
    }
}
