/*
 * Hosts image editing: it loads the stored ImageLocal row whose mediaStoreId came in the
 * arguments, and reacts to edit events, selection updates and errors. Its own EditImageViewModel
 * is scoped to this fragment and holds the edit state, while the activity-scoped
 * CreatePDFFileViewModel carries results back to the PDF screen. onFinish first tries to go back
 * inside the child navigation host, and leaves the editor only when that host cannot go back. The
 * hosting activity is told when the editor resumes and when its view is destroyed.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.internal.Preconditions;


import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.ImageQueryTask;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import host.EditImageHost;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.nav.EditImageArgs;
import app.nav.EditImageComponentHost;
import app.nav.EditImageObserver;

import androidx.room.RoomSQLiteQuery;

import imagetopdf.jobs.EditImageCallback;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

import io.reactivex.rxjava3.core.Single;

/**
 * FinishListener lets the inner screens ask the editor to step back or close.
 */
public class EditImageFragment extends BaseFragment implements FinishListener, GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public EditImageViewModel editImageViewModel;
    public CreatePDFFileViewModel createPdfViewModel;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Stays 0 until onViewCreated reads an id from the arguments.
     */
    public long mediaStoreId = 0L;

    // Wraps the attached context once so that Hilt can resolve view dependencies
    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls do nothing.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked without and then inside the lock, so only one manager is ever created.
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
        ViewComponentManager.FragmentContextWrapper context;
        // Detached with the fix enabled, this returns null; otherwise it returns the wrapper.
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
        // Lets view models created for this fragment, including editImageViewModel, receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onFinish() {
        Fragment fragment = getChildFragmentManager().findFragmentById(
                R.id.container
        );
        // If the container holds no NavHostFragment, the whole editor closes.
        if (fragment instanceof NavHostFragment) {
            NavHostFragment navHostFragment = (NavHostFragment) fragment;
            // navigateUp returns false at the host's start destination, and only then does the
            // editor itself close.
            if (!navHostFragment.getNavController().navigateUp()) {
                navigateUp();
            }
        } else {
            navigateUp();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag stops a repeat component lookup when the second onAttach overload runs.
        if (!injected) {
            injected = true;
            // this fragment has no injected fields; only the component is resolved
            ((EditImageComponentHost) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so each visit to the editor starts with a new instance that
        // nested fragments can share; the PDF view model is scoped to the activity.
        editImageViewModel = new ViewModelProvider(this).get(EditImageViewModel.class);
        createPdfViewModel = new ViewModelProvider(requireActivity())
                .get(CreatePDFFileViewModel.class);
    }

    @Override
    public final void onDestroyView() {
        // Only activities that implement EditImageHost are told.
        if (getActivity() != null) {
            if (getActivity() instanceof EditImageHost) {
                ((EditImageHost) getActivity()).onEditViewDestroyed();
            }
        }

        // postValue posts to the main thread, so observers get false after this method returns.
        createPdfViewModel.resultSource.postValue(Boolean.FALSE);
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (getActivity() != null) {
            if (getActivity() instanceof EditImageHost) {
                ((EditImageHost) getActivity()).onEditViewResumed();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no row is loaded, and mediaStoreId stays 0.
        if (getArguments() != null) {
            long imageId = this.mediaStoreId = EditImageArgs.fromBundle(getArguments()).getMediaStoreId();
            EditImageViewModel viewModel = this.editImageViewModel;
            ImageLocalDao dao = (ImageLocalDao) viewModel.repository.dao;
            // Room queries use 1-based bind positions, and 1 is the argument count; for id 42 the
            // query becomes mediaStoreId = 42.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ImageLocal where mediaStoreId =?", 1);
            query.bindLong(1, imageId);
            // fromCallable defers the query until subscribeSingle subscribes; EditImageCallback
            // with code 0 then handles the loaded row.
            viewModel.subscribeSingle(Single.fromCallable(new ImageQueryTask(dao, query, 0)),
                    new EditImageCallback(viewModel, 0));
        }

        // The observer index (0 to 3) selects the reaction; each observer is removed when the view
        // lifecycle ends.
        editImageViewModel.eventData.observe(getViewLifecycleOwner(), new EditImageObserver(this, 0));
        createPdfViewModel.selectedData.observe(getViewLifecycleOwner(), new EditImageObserver(this, 1));
        createPdfViewModel.errorMessageData.observe(getViewLifecycleOwner(), new EditImageObserver(this, 2));
        editImageViewModel.errorMessageData.observe(getViewLifecycleOwner(), new EditImageObserver(this, 3));
    }

    @Override
    public final int getLayoutId() {
        // BaseFragment inflates this layout, and onFinish expects it to contain R.id.container.
        return R.layout.fragment_edit_image;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The older overload repeats the setup, and checkState throws if the fragment is
        // reattached to a different activity.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = this.componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EditImageComponentHost) generatedComponent()).getClass();
        }
    }
}
