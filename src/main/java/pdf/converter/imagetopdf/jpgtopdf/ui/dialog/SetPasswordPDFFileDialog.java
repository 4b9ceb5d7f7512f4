package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.e1_2;

import base.Loader;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.PasswordFormBindingBase;

import app.dialog.RenamePDFFileDialogArgs;
import app.dialog.SetPasswordClickListener;
import app.dialog.SetPasswordObserver;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

import vm.ViewModelLoader;

public class SetPasswordPDFFileDialog extends Loader<PasswordFormBindingBase> {

    public PDFFilesViewModel viewModel;
    public long pdfFileId=0;
    public static final int INITIAL_VALUE = 0;
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_set_password_pdf_file;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (PDFFilesViewModel) new ViewModelLoader((e1_2) requireActivity()).get(PDFFilesViewModel.class);
        viewModel.creating.k(Boolean.FALSE);
        viewModel.downloading.k(Boolean.FALSE);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.fileData.e(getViewLifecycleOwner(), new SetPasswordObserver(this, 0));
        viewModel.messageData.e(getViewLifecycleOwner(), new SetPasswordObserver(this, 1));
        viewModel.resultData.e(getViewLifecycleOwner(), new SetPasswordObserver(this, 2));


        binding.passwordLabel.setOnClickListener(new SetPasswordClickListener(this, 0));
        binding.confirmLabel.setOnClickListener(new SetPasswordClickListener(this, 1));
        binding.confirmLayout.setEndIconOnClickListener(new SetPasswordClickListener(this, 2));

        if (getArguments() != null) {
            pdfFileId = RenamePDFFileDialogArgs.fromBundle(getArguments()).getPdfFileID();
            viewModel.loadPdfFile(pdfFileId);
        }
    }

    public static void showError(TextInputLayout layout, String message) {
        layout.setErrorEnabled(!message.isEmpty());
        layout.setError(message);
    }
}
