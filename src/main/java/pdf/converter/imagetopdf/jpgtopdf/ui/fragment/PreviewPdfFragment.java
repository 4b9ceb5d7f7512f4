/*
 * Previews a PDF whose path, password, id and convert flag come from the navigation arguments.
 * Without the convert button, a non-empty password is confirmed in a dialog before loading, and a
 * menu provider and a posted task are added. With the button, tapping it copies the previewed file
 * into the documents folder and records it through CreatePDFFileViewModel. pages is taken from the
 * shared selection in onCreate and passed to saveFile.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;
import app.binding.PdfViewBinding;
import app.nav.FragmentMenuProvider;
import app.nav.PreviewPdfFragmentArgs;

import com.google.android.gms.ads.AdView;
import app.tasks.PostedTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmPasswordDialog;
import dialogs.PasswordAcceptedCallback;
import dialogs.PasswordDialogTarget;

import observers.FragmentObserver;

import app.ads.StoragePaths;
import imagetopdf.jobs.CopyFileTask;
import io.reactivex.rxjava3.core.Completable;
import model.PdfSettings;
import pdf.converter.imagetopdf.jpgtopdf.R;
import util.FileNameValidator;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

public class PreviewPdfFragment extends BaseFragment<PdfViewBinding>  implements PasswordAcceptedCallback, PasswordDialogTarget {
    public AdView adView;
    public String filePath;
    /**
     * Empty means no password; loadPdf then passes null to the reader.
     */
    public String password = "";
    public long fileId;
    /**
     * The selection as it was in onCreate, or an empty list; later changes to selectionData do not
     * update this field.
     */
    public List pages;
    public CreatePDFFileViewModel createPdfViewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_preview_pdf;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPdfViewModel = new ViewModelProvider(requireActivity()).get(CreatePDFFileViewModel.class);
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
            // Trimmed, so a password of only spaces counts as none.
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

            // Loading waits for onPasswordAccepted, and cancelling leaves the screen. A file
            // opened with the convert button shown loads at once, even with a password.
            if (!showButtonConvert && !password.isEmpty()) {
                ConfirmPasswordDialog dialog = ConfirmPasswordDialog.newInstance(0, getParentFragmentManager(), password);
                dialog.callback = this;
                dialog.target = this;
                // Not cancellable, so the dialog can only end through its accept or cancel
                // callbacks.
                dialog.setCancelable(false);
            }else {
                loadPdf();
            }
            binding.convertButton.setVisibility(showButtonConvert ? View.VISIBLE: View.GONE);
            // The title is the file name. Any name containing "ImageToPDF.pdf", for example
            // "MyImageToPDF.pdf", is not shown.
            final String title = new File(filePath).getName();
            if (!title.contains("ImageToPDF.pdf")) {
                if (getActivity() instanceof HostActivity) {
                    ((HostActivity) getActivity()).showMessage(title);
                }
            }

            binding.convertButton.setOnClickListener(v -> saveAsPdfFile());

            if (!showButtonConvert) {
                // Posted so it runs after the view setup here has finished.
                new Handler().post(new PostedTask(this, 8));
            }
        }

        // The observer is registered even when there are no arguments.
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
        // getDimension returns pixels; dividing by density and truncating gives the spacing. For
        // example, 25 px at density 2.0 gives 12.5, cut to 12.
        final float logicalDensity = getResources().getDisplayMetrics().density;
        final int marginInScaledPixels = (int)(marginInPixels / logicalDensity);

        final File pdfFile = new File(filePath);
        // Configure the reader
        binding.pdfView.fromFile(pdfFile)
                .spacing(marginInScaledPixels)
                .password(password.isEmpty() ? null : password)
                .load();
    }

    @Override
    public final void onPasswordCancelled() {
        navigateUp();
    }

    /**
     * Convert: the previewed PDF (the cache's ImageToPDF.pdf) copied under its name into Documents, then recorded
     * with the selected images as a conversion is
     */
    public final void saveAsPdfFile() {
        // pendingSettings must be set before the button is tapped. The output name is fileName
        // plus ".pdf", placed in the documents directory.
        final PdfSettings settings = createPdfViewModel.pendingSettings;
        final File outFile = FileNameValidator.createFile(settings.fileName + ".pdf", StoragePaths.documentsDir);
        // saveFile runs only after the copy completes, receiving the name, password, new file and
        // the pages captured in onCreate.
        createPdfViewModel.subscribeCompletable(Completable.fromAction(() -> new CopyFileTask(createPdfViewModel, filePath, outFile).run()),
                () -> createPdfViewModel.saveFile(getContext(), 0, settings.fileName, settings.filePassword, outFile, pages));
    }


}
