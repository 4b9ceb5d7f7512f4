package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import app.lorrolix.BaseCropFragment;
import app.lorrolix.HostActivity;
import bindings.PreviewPdfBinding;
import app.nav.FragmentMenuProvider;
import app.nav.PreviewPdfFragmentArgs;
import providers.ViewModelLookup;

import com.google.android.gms.ads.AdView;
import com.google.android.material.datepicker.e_2;
import com.yalantis.ucrop.task.a;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmPasswordDialog;
import dialogs.PasswordAcceptedCallback;
import dialogs.PasswordDialogTarget;

import viewer.PdfViewConfigurator;

import observers.FragmentObserver;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

import sources.JobCallback;

public class PreviewPdfFragment extends BaseCropFragment<PreviewPdfBinding>  implements PasswordAcceptedCallback, PasswordDialogTarget {
    public static final int FLAG_DATA = 0;
    public AdView adView;
    public String filePath;
    public String password = "";
    public long fileId;
    public List pages;
    public CreatePDFFileViewModel createPdfViewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_preview_pdf;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPdfViewModel = new ViewModelLookup(requireActivity()).get(CreatePDFFileViewModel.class);
        if (createPdfViewModel.selectionData.getValue() != null) {
            pages = (List) createPdfViewModel.selectionData.getValue();
        }else {
            pages = new ArrayList();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            filePath = PreviewPdfFragmentArgs.fromBundle(getArguments()).getPathFilePDF();
            password = PreviewPdfFragmentArgs.fromBundle(getArguments()).getPasswordFile().trim();
            fileId = PreviewPdfFragmentArgs.fromBundle(getArguments()).getPdfFileID();
            final boolean showButtonConvert = PreviewPdfFragmentArgs.fromBundle(getArguments()).isShowButtonConvert();
            if (!showButtonConvert) {
                // Add the auto-managed lifecycle menu provider
                requireActivity().addMenuProvider(
                        new FragmentMenuProvider(this, 5),
                        getViewLifecycleOwner(),
                        Lifecycle.State.RESUMED
                );
            }

            if (!showButtonConvert && !password.isEmpty()) {
                ConfirmPasswordDialog dialog = ConfirmPasswordDialog.newInstance(0, getParentFragmentManager(), password);
                dialog.passwordCallback = this;
                dialog.dialogTarget = this;
                dialog.setCancelable(false);
            }else {
                loadPdf();
            }
            binding.buttonConvert.setVisibility(showButtonConvert ? View.VISIBLE: View.GONE);
            final String title = new File(filePath).getName();
            if (!title.contains("ImageToPDF.pdf")) {
                if (getActivity() instanceof HostActivity) {
                    ((HostActivity) getActivity()).setToolbarTitle(title);
                }
            }

            binding.buttonConvert.setOnClickListener(new e_2(this, 12));

            if (!showButtonConvert) {
                new Handler().post(new a(this, 8));
            }
        }

        createPdfViewModel.filesData.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(this, 4)
        );

    }

    @Override
    public final void onPasswordAccepted() {
        loadPdf();
    }


    /**
     * Load the specified PDF
     */
    public final void loadPdf() {
        // Get the margin size in scaled pixels
        final float marginInPixels = getResources().getDimension(R.dimen.__10sdp);
        final float logicalDensity = getResources().getDisplayMetrics().density;
        final int marginInScaledPixels = (int)(marginInPixels / logicalDensity);

        final File pdfFile = new File(filePath);
        // Configure the reader
        final PdfViewConfigurator configurator =
                new PdfViewConfigurator(binding.pdfView, new JobCallback(pdfFile, 5));

        configurator.spacing = marginInScaledPixels;
        configurator.password = password.isEmpty() ? null : password;

        configurator.load();
    }


}
