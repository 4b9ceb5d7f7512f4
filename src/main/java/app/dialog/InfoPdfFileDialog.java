/*
 * Displays details of one stored PDF. onCreate takes the activity-scoped view model and asks it to
 * load the file whose id arrives under "PDF_ID". onViewCreated then observes the view model's
 * selected file, so the bound views follow it as it loads. The remaining methods hook the dialog
 * into Hilt through a lazily built FragmentComponentManager, a wrapped context created on attach
 * and reused by getContext and the layout inflater, and a one-time injection step guarded by the
 * injected flag.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.PdfInfoBase;
import callback.FileInfoObserver;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

public class InfoPdfFileDialog extends BaseBindingDialog<PdfInfoBase> implements GeneratedComponentManager {

    /**
     * Marked volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public PDFFilesViewModel viewModel;
    public ContextWrapper componentContext;
    /**
     * Set from Hilt's flag when the context wrapper is built. While it is false, getContext
     * returns null once the fragment has lost its host context.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the injection step in either onAttach overload to one run per instance.
     */
    public boolean injected = false;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_info_pdf_file;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops updates when the dialog's view is
        // destroyed, even if the fragment itself lives on.
        viewModel.selectedPdfFile.observe(getViewLifecycleOwner(), new FileInfoObserver(this, 1));
        binding.actionClose.setOnClickListener(e -> dismiss());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asking the activity's provider makes this dialog share one PDFFilesViewModel instance
        // with any other fragment of the same activity that requests it this way.
        viewModel = new ViewModelProvider(requireActivity()).get(PDFFilesViewModel.class);
        // Without a "PDF_ID" argument nothing is loaded here, and the observer only gets what
        // selectedPdfFile already holds or later receives.
        if (getArguments() != null && getArguments().containsKey("PDF_ID")) {
            long fileId = getArguments().getLong("PDF_ID", 0L);
            viewModel.loadPdfFile(fileId);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check under the lock stops two threads from each creating one.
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
        ContextWrapper context;
        // After detach super.getContext() is null; unless Hilt's fix is disabled, null is returned
        // rather than the wrapper built at attach time.
        if (super.getContext() == null && !disableGetContextFix) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's factory create view models for this fragment, with the superclass's factory
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Only the first attach gets here; generatedComponent() builds the component on demand
        // before the cast.
        if (!injected) {
            injected = true;
            ((InfoPdfFileDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this dialog get a context wrapped for this fragment instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the host context once so Hilt can serve fragment bindings through getContext().
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read from the unwrapped host context; this flag decides what getContext returns
            // after detach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // throws with the message below.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((InfoPdfFileDialogInjector) generatedComponent()).getClass();
        }
    }
}
