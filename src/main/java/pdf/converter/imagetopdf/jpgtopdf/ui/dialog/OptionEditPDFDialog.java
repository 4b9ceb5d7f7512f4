/*
 * Shows a menu of actions for one stored PDF file. onCreate takes the activity-scoped
 * PDFFilesViewModel, sets its creating and downloading flags to false, and asks it to load the
 * file whose id comes from the navigation arguments; with no arguments the dialog dismisses
 * itself. onViewCreated subscribes three OptionObserver instances to the file, message and result
 * LiveData and gives each of the ten action views an OptionClickListener told apart by index.
 * getFileUri turns pdfFile.path into a Uri that another app can open.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseBindingDialog;
import app.dialog.DismissRequestListener;


import app.binding.OptionEditPDFDialogBinding;

import app.dialog.OptionClickListener;
import app.dialog.OptionEditPDFDialogArgs;
import app.dialog.OptionObserver;

import model.PdfFileEntity;

import java.io.File;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;


public class OptionEditPDFDialog extends BaseBindingDialog<OptionEditPDFDialogBinding> implements DismissRequestListener {

    /**
     * Starts as null; getFileUri reads its path, so it must be assigned before that method is
     * called.
     */
    public PdfFileEntity pdfFile = null;
    public PDFFilesViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_option_edit_pdf;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same view model instance that any other fragment
        // of the activity gets, and its state outlives this dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(PDFFilesViewModel.class);
        // Both flags are forced to false so the dialog starts from a known state, whatever an
        // earlier operation left in them.
        viewModel.creating.setValue(Boolean.FALSE);
        viewModel.downloading.setValue(Boolean.FALSE);
        if (getArguments() != null) {
            long pdfFileId = OptionEditPDFDialogArgs.fromBundle(getArguments()).getPdfFileID();
            viewModel.loadPdfFile(pdfFileId);
        } else {
            // Without arguments there is no file id to load, so the dialog closes rather than show
            // actions with no file.
            dismiss();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The second constructor argument tells the observers apart (0 for file, 1 for message, 2
        // for result); binding to the view lifecycle removes them when the view is destroyed.
        viewModel.fileData.observe(getViewLifecycleOwner(), new OptionObserver(this, 0));
        viewModel.messageData.observe(getViewLifecycleOwner(), new OptionObserver(this, 1));
        viewModel.resultData.observe(getViewLifecycleOwner(), new OptionObserver(this, 2));

        // Each index from 0 to 9 selects one action inside OptionClickListener, so renumbering
        // here means changing that class to match.
        binding.actionClose.setOnClickListener(new OptionClickListener(this, 0));
        binding.actionRename.setOnClickListener(new OptionClickListener(this, 1));
        binding.actionSetPassword.setOnClickListener(new OptionClickListener(this, 2));
        binding.actionEditPDF.setOnClickListener(new OptionClickListener(this, 3));
        binding.actionOpenFile.setOnClickListener(new OptionClickListener(this, 4));
        binding.actionShareFile.setOnClickListener(new OptionClickListener(this, 5));
        binding.actionDelete.setOnClickListener(new OptionClickListener(this, 6));
        binding.actionRemovePassword.setOnClickListener(new OptionClickListener(this, 7));
        binding.actionOpenWith.setOnClickListener(new OptionClickListener(this, 8));
        binding.actionOpenFileInfo.setOnClickListener(new OptionClickListener(this, 9));

    }

    public final Uri getFileUri() {
        File file = new File(pdfFile.path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(binding.getRoot().getContext(), "pdf.converter.imagetopdf.jpgtopdf.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }


    @Override
    public final void onDismissRequested() {
        // Makes the root layout visible again when a dismiss is requested through
        // DismissRequestListener.
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

}
