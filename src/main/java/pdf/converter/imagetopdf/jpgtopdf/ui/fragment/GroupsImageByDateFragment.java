/*
 * Shows the images of one date group in a three-column grid and lets the user select them or open
 * one for viewing. The Hilt context wrapper, component manager and once-only injection are set up
 * on attach, before getContext or the view models are used. onCreate takes ImageViewModel and
 * OrderViewModel from the activity, so selection and ordering state is shared with the host and
 * outlives this fragment. onViewCreated writes the default order into OrderViewModel, starts a
 * filter job for the date in the navigation arguments, and registers observers bound to the view
 * lifecycle; those observers drive the grid, the counts and the menu.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.imagetopdf.ui.ImageAdapter;
import app.imagetopdf.ui.SelectionListener;
import app.binding.ListPanelBase;
import imagetopdf.jobs.TypedSuccessCallback;
import fragments.GroupByDateToViewImageAction;
import app.nav.FragmentMenuProvider;
import app.nav.GroupsImageByDateFragmentArgs;
import fragments.GroupsImageByDateFragmentInjector;
import app.nav.GroupsImageByDateObserver;
import model.ImageLocal;
import io.reactivex.rxjava3.core.Single;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import imagetopdf.jobs.ImageFilterTask;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel;

public class GroupsImageByDateFragment extends BaseFragment<ListPanelBase> implements SelectionListener, GeneratedComponentManager<Object> {
    /**
     * Index given to the observer of selectionOut; the other observers registered in onViewCreated
     * use the literals 1 to 5 instead.
     */
    public static final int FLAG_DATA = 0;
    public ImageViewModel imageViewModel;
    public OrderViewModel orderViewModel;
    public ImageAdapter groupAdapter;
    /**
     * Set to false just before each filter job is started in onViewCreated.
     */
    public boolean pendingReload = false;
    public final StringBuffer stringBuffer = new StringBuffer();
    /**
     * Default order is by date with ascending false, so descending. Both values are written into
     * OrderViewModel and also handed to ImageFilterTask.
     */
    public OrderByEnum orderBy = OrderByEnum.DATE;
    public boolean ascending = false;
    /**
     * Both menu items stay null until something assigns them; updateMenuVisibility does nothing
     * while either one is null.
     */
    public MenuItem checkMenuItem;
    public MenuItem uncheckMenuItem;

    // region Fragment defaults functions
    public FragmentContextWrapper componentContext;
    /**
     * Read together with the wrapper. While it is false, getContext returns null once the fragment
     * has lost its base context, instead of returning the cached wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, and this flag keeps injection to a single
     * run per instance.
     */
    public boolean injected = false;

    /**
     * Wraps the base context only the first time it is called. Later attaches keep that first
     * wrapper, which is why onAttach(Activity) requires the same activity.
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
        // A reattach to a different activity would leave the cached wrapper pointing at the old
        // one, so the state check fails instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((GroupsImageByDateFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Detached and fix not disabled: null is returned, as a plain fragment would, rather than
        // the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested through this fragment can be
        // created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // First check without the lock keeps later calls cheap; the second check inside the lock
        // stops two threads from each creating a manager.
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
        return R.layout.fragment_image_group_by_date;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((GroupsImageByDateFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment of that activity gets the same instances and
        // the same selection and order data.
        imageViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        // Created in onCreate rather than with the view, so the adapter and its selection state
        // survive the view being destroyed and rebuilt.
        groupAdapter = new ImageAdapter();
        groupAdapter.listener = this; // set listener select
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the existing binding's root instead of inflating a layout here.
        return binding.getRoot();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflates with the Hilt-wrapped context so views built from this inflater can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resets the shared order to this fragment's defaults each time the view is built, since
        // the activity-scoped model may still hold another screen's order.
        orderViewModel.setOrderBy(orderBy);
        orderViewModel.setAscending(ascending);

        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.listImage.setLayoutManager(layoutManager);
        binding.listImage.setAdapter(groupAdapter);

        // With no arguments, nothing is loaded and no title is shown; the observers below are
        // still registered.
        if (getArguments() != null) {
            final String groupDate = GroupsImageByDateFragmentArgs.fromBundle(getArguments()).getGroupDate();
            final String title = GroupsImageByDateFragmentArgs.fromBundle(getArguments()).getTitle();
            pendingReload = false;
            // The task captures orderBy and ascending as they are now; changing the fields
            // afterwards does not affect this job.
            ImageFilterTask task = new ImageFilterTask(imageViewModel, groupDate, orderBy, ascending);
            Single single = Single.fromCallable(task);
            // The view model runs the Single, and the callback passes its result on to
            // selectionEvents.
            imageViewModel.subscribeSingle(single, new TypedSuccessCallback(imageViewModel.selectionEvents, 3));
            // Loading is shown right after the job is started, before any result can arrive.
            showLoading();
            // Update the title on the parent activity
            final FragmentActivity parentActivity = getActivity();
            // The title is only shown when the host is CreatePDFActivity.
            if (parentActivity instanceof CreatePDFActivity) {
                ((CreatePDFActivity) parentActivity).showMessage(title);
            }
        }

        // Add the auto-managed lifecycle menu provider
        requireActivity().addMenuProvider(
                new FragmentMenuProvider(this, 3),
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED
        );

        // Each observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and rebuilding the view does not stack duplicates.
        imageViewModel.selectionOut.observe(
                getViewLifecycleOwner(),
                new GroupsImageByDateObserver(this, FLAG_DATA)
        );
        imageViewModel.imageCountOut.observe(
                getViewLifecycleOwner(),
                new GroupsImageByDateObserver(this, 1)
        );
        // A second observer on imageCountOut; both observers receive every value.
        imageViewModel.imageCountOut.observe(
                getViewLifecycleOwner(),
                new GroupsImageByDateObserver(this, 2)
        );
        imageViewModel.errorMessageData.observe(
                getViewLifecycleOwner(),
                new GroupsImageByDateObserver(this, 3)
        );
        orderViewModel.orderByOutput.observe(
                getViewLifecycleOwner(),
                new GroupsImageByDateObserver(this, 4)
        );
        // Asc desc
        orderViewModel.ascendingOutput.observe(
                getViewLifecycleOwner(),
                new GroupsImageByDateObserver(this, 5)
        );

        // next: back to the gallery, which hands the selection over
        binding.actionNext.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    /**
     * Update visibility of the check and uncheck buttons based on whether
     * all items are selected
     */
    public final void updateMenuVisibility() {
        // Example: all five items selected gives allSelected true, so the check item is hidden and
        // the uncheck item is shown. With four of five selected it is the reverse.
        final boolean allSelected = groupAdapter.areAllSelected();
        final MenuItem checkItem = checkMenuItem;
        final MenuItem uncheckMenuItem = this.uncheckMenuItem;
        if (checkItem != null && uncheckMenuItem != null) {
            checkItem.setVisible(!allSelected);
            uncheckMenuItem.setVisible(allSelected);
        }
    }


    // region selection list listener
    @Override
    public final void onItemSelectRequested(ImageLocal item) {
        // Opens the image viewer for the tapped item's path and records the date group as where
        // the viewer was opened from.
        navigateTo(new GroupByDateToViewImageAction(item.path, LocationViewImageEnum.GROUP_BY_DATE));
    }

    @Override
    public final void onSelectionToggled() {
        // Called on every selection change, so the check and uncheck items follow the adapter's
        // current state.
        updateMenuVisibility();
    }
    // endregion
}
