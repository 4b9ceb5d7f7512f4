/*
 * Lets the user rename a stored PDF file and checks the name as it is typed. The class manages its
 * own Hilt component: it creates a FragmentComponentManager lazily under double-checked locking,
 * wraps the fragment's context and layout inflater with it, and resolves the component once from
 * whichever onAttach overload runs. onViewCreated observes the file, message and result LiveData
 * of the activity-scoped PDFFilesViewModel, wires the cancel and rename buttons and a text
 * watcher, and loads the file whose id is in the arguments. validateName shows an error on the
 * input layout and returns true when the name cannot be used.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseBindingDialog;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.binding.PdfRenameBindingBase;

import app.dialog.RenameClickListener;
import dialogs.RenameDialogInjector;
import app.dialog.RenameObserver;
import app.dialog.RenamePDFFileDialogArgs;
import app.dialog.RenameTextWatcher;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import util.FileNameValidator;


public class RenamePDFFileDialog extends BaseBindingDialog<PdfRenameBindingBase> implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so the double-checked lazy creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public PDFFilesViewModel viewModel;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run for one attach; this flag makes sure the component is
     * resolved only once.
     */
    public boolean injected = false;
    /**
     * Stays 0 when the dialog has no arguments.
     */
    public long pdfFileId = 0;
    /**
     * A name equal to this is accepted by validateName without an availability check, so keeping
     * the current name is not reported as taken.
     */
    public String originalName = "";

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock because another thread may have created the
        // manager between the first check and taking the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment has no host context and the fix flag is false, null is returned;
        // otherwise the wrapper context is created if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, which the Hilt library uses to
        // create view models it injects.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper context is created before the component is resolved, so the component sees
        // the wrapped context.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolve the generated component once for this fragment
            ((RenameDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rename_pdf_file;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widthRatio = 0.8f;
        viewModel = new ViewModelProvider(requireActivity()).get(PDFFilesViewModel.class);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this dialog get the component's context wrapper instead of the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.fileData.observe(getViewLifecycleOwner(), new RenameObserver(this, 0));
        viewModel.messageData.observe(getViewLifecycleOwner(), new RenameObserver(this, 1));
        viewModel.resultData.observe(getViewLifecycleOwner(), new RenameObserver(this, 2));

        binding.cancelButton.setOnClickListener(new RenameClickListener(this, 0));
        binding.renameButton.setOnClickListener(new RenameClickListener(this, 1));
        binding.pdfNameInput.addTextChangedListener(new RenameTextWatcher(this, 0));
        if (getArguments() != null) {
            pdfFileId = RenamePDFFileDialogArgs.fromBundle(getArguments()).getPdfFileID();
            viewModel.loadPdfFile(pdfFileId);
        }
    }

    public final boolean validateName(String fileName) {
        // A name is rejected when it is null or blank, contains any of \ / : * ? " < > |, or does
        // not start with a letter or digit; charAt(0) cannot fail because null and empty names are
        // caught earlier. For example "report:1" and "_draft" fail, while "Report 2" passes on to
        // the next check.
        if (fileName == null || fileName.trim().isEmpty() || !fileName.matches("^[^\\\\/:*?\"<>|]+$") || !Character.isLetterOrDigit(fileName.charAt(0))) {
            binding.pdfNameLayout.setError(getString(R.string.error_file_name_invalid) + " *\\/\":?<>|");
            binding.pdfNameLayout.setErrorEnabled(true);
            return true;
        }
        // Returns false, meaning the name can be used, and clears any earlier error.
        if ((originalName.equals(fileName) || FileNameValidator.isNameAvailable(fileName))) {
            binding.pdfNameLayout.setError(null);
            binding.pdfNameLayout.setErrorEnabled(false);
            return false;
        }
        // The name is well formed but neither the original name nor available, so a "name exists"
        // error is shown and true is returned.
        binding.pdfNameLayout.setError(getString(R.string.pdf_file_name_exists));
        binding.pdfNameLayout.setErrorEnabled(true);
        return true;
    }

    public final void initializeComponentContext() {
        // The wrapper is created only once; later calls keep the first one, even after the host
        // context changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = componentContext;
        // Throws if the fragment is attached again to a different activity than the one its
        // wrapper already holds, since the wrapper would then refer to the old activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((RenameDialogInjector) generatedComponent()).getClass();
        }
    }

}
