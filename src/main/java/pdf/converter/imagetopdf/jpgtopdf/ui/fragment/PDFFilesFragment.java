/*
 * Lists saved PDF files. The ordering kept in PDFFilesViewModel is copied into the shared
 * OrderViewModel, a load is requested, and the list then reacts through observers to file, order
 * and search changes. Hilt setup works as in the other fragments: the context wrapper and
 * component are created lazily, and injection runs once per instance. Both view models are scoped
 * to the activity. A floating button opens CreatePDFActivity, and showFileMissingMessage shows a
 * toast and starts PDFSynchronizationService.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.imagetopdf.ui.PdfFilesAdapter;
import adapters.PdfFilesListener;
import app.binding.FragmentPdfFilesBinding;
import app.dialog.RenameTextWatcher;
import app.nav.FragmentMenuProvider;
import fragments.PDFFilesFragmentInjector;
import fragments.PdfFilesObserver;

import dagger.hilt.internal.Preconditions;

import com.google.android.gms.ads.AdView;
import app.tasks.PostedTask;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.service.PDFSynchronizationService;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

public class PDFFilesFragment extends BaseFragment<FragmentPdfFilesBinding> implements PdfFilesListener, GeneratedComponentManager<Object> {
    public PDFFilesViewModel pdfFilesViewModel;
    public OrderViewModel orderViewModel;
    public PdfFilesAdapter filesAdapter;
    public AdView adView;

    // region Fragment defaults functions
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so it runs once, whichever onAttach overload comes first.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper only on the first call; the disable flag is read at the same moment.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Fails if the fragment is reattached to a different activity than the one the cached
        // wrapper belongs to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PDFFilesFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null after detach unless the context fix is disabled, in which case the cached
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: only the first caller that finds it null under the lock builds
        // the manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    // endregion

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pdf_files;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PDFFilesFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped with the fragment's Hilt
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfFilesViewModel = new ViewModelProvider(requireActivity()).get(PDFFilesViewModel.class);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made for each view and reports item events back to this fragment as its
        // PdfFilesListener.
        filesAdapter = new PdfFilesAdapter(this);
        binding.listPdf.setAdapter(filesAdapter);

        // Add the auto-managed lifecycle menu provider
        requireActivity().addMenuProvider(
                new FragmentMenuProvider(this, 4),
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED
        );

        // Null values fall back to DATE and descending, for example when the view model has no
        // order stored yet. The shared order is set before loadFiles is called and before any
        // observer is registered.
        LiveData orderByData = pdfFilesViewModel.orderByData;
        orderViewModel.setOrderBy(orderByData.getValue() == null ? OrderByEnum.DATE : (OrderByEnum) orderByData.getValue());
        LiveData ascendingData = pdfFilesViewModel.ascendingData;
        orderViewModel.setAscending(ascendingData.getValue() == null ? false : ((Boolean) ascendingData.getValue()).booleanValue());
        pdfFilesViewModel.loadFiles();

        // Observers are bound to the view lifecycle, so a rebuilt view does not receive duplicate
        // callbacks.
        pdfFilesViewModel.filesOut.observe(
                getViewLifecycleOwner(),
                new PdfFilesObserver(this, 0)
        );
        orderViewModel.orderByOutput.observe(
                getViewLifecycleOwner(),
                new PdfFilesObserver(this, 1)
        );
        orderViewModel.ascendingOutput.observe(
                getViewLifecycleOwner(),
                new PdfFilesObserver(this, 2)
        );

        // Starts CreatePDFActivity using the Hilt-wrapped context from getContext.
        binding.fabCreatePdf.setOnClickListener(v -> startActivity(new Intent(getContext(), CreatePDFActivity.class)));

        // Each edit of the search field goes to a text watcher bound to this fragment.
        binding.inputSearch.addTextChangedListener(new RenameTextWatcher(this, 1));

        // Handler() takes the current thread's looper, so the task runs on a later pass of the
        // message loop, after this method and the view setup have finished.
        new Handler().post(new PostedTask(this, 7));
    }

    public final void showFileMissingMessage() {
        // May be null if the fragment is detached; the toast is then skipped.
        Context activity = getContext();
        String message = getString(R.string.msg_file_do_not_exist);
        // Show a toast notifying the user that the file cannot be found
        if (activity != null && message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        // Start the PDF synchronization service
        try {
            // Any exception from starting the service, such as Android refusing a start while the
            // app is in the background, is swallowed so showing the message cannot crash.
            final Context context = getContext();
            if (context != null) {
                context.startService(new Intent(getContext(), PDFSynchronizationService.class));
            }
        } catch (final Exception ignored) {}
    }
}
