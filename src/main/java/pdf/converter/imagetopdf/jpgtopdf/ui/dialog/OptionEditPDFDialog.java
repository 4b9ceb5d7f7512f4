package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.e1_2;

import app.lorrolix.BaseBindingDialog;
import app.lorrolix.PageMoveListener;

import common.HashUtil;

import app.binding.OptionEditPDFDialogBinding;

import app.dialog.OptionClickListener;
import app.dialog.OptionEditPDFDialogArgs;
import app.dialog.OptionObserver;

import model.FileNameResult;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

import provider.RootPathStrategy;

import vm.ViewModelLoader;

public class OptionEditPDFDialog extends BaseBindingDialog<OptionEditPDFDialogBinding> implements PageMoveListener {

    public static final int INITIAL_VALUE = 0;

    public FileNameResult fileResult = null;
    public PDFFilesViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_option_edit_pdf;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (PDFFilesViewModel) new ViewModelLoader((e1_2) requireActivity()).get(PDFFilesViewModel.class);
        viewModel.creating.k(Boolean.FALSE);
        viewModel.downloading.k(Boolean.FALSE);
        if (getArguments() != null) {
            long pdfFileId = OptionEditPDFDialogArgs.fromBundle(getArguments()).getPdfFileID();
            viewModel.loadPdfFile(pdfFileId);
        } else {
            dismiss();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.fileData.e(getViewLifecycleOwner(), new OptionObserver(this, 0));
        viewModel.messageData.e(getViewLifecycleOwner(), new OptionObserver(this, 1));
        viewModel.resultData.e(getViewLifecycleOwner(), new OptionObserver(this, 2));

        binding.sharePdfButton.setOnClickListener(new OptionClickListener(this, 0));
        binding.setPasswordButton.setOnClickListener(new OptionClickListener(this, 1));
        binding.deletePdfButton.setOnClickListener(new OptionClickListener(this, 2));
        binding.saveButton.setOnClickListener(new OptionClickListener(this, 3));
        binding.mergeFiles.setOnClickListener(new OptionClickListener(this, 4));
        binding.rotateFile.setOnClickListener(new OptionClickListener(this, 5));
        binding.dividePdf.setOnClickListener(new OptionClickListener(this, 6));
        binding.removePdf.setOnClickListener(new OptionClickListener(this, 7));
        binding.removePassword.setOnClickListener(new OptionClickListener(this, 8));
        binding.printPdf.setOnClickListener(new OptionClickListener(this, 9));

    }

    public final Uri getFileUri() {
        File file = new File(fileResult.path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RootPathStrategy strategy = FileProvider.c(binding.i.getContext(), "pdf.converter.imagetopdf.jpgtopdf.provider", 0);
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            // Pick the configured root with the longest path that contains the file
            Map.Entry bestRoot = null;
            for (Map.Entry root : (Set<Map.Entry>) strategy.roots.entrySet()) {
                String rootPath = ((File) root.getValue()).getPath();
                if (RootPathStrategy.belongsToRoot(canonicalPath, rootPath)
                        && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                    bestRoot = root;
                }
            }
            if (bestRoot == null) {
                throw new IllegalArgumentException(HashUtil.concat("Failed to find configured root that contains ",
                        canonicalPath));
            }
            String rootPath = ((File) bestRoot.getValue()).getPath();
            String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                    : canonicalPath.substring(rootPath.length() + 1);
            String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
            return new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
        } else {
            return Uri.fromFile(file);
        }
    }


    @Override
    public final void onPageMove() {
        binding.rlLoadingProgress.setVisibility(View.VISIBLE);
    }

}
