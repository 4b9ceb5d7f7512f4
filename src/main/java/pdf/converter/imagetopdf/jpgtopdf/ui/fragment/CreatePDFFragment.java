/*
 * Shows the images picked for a new PDF in a list or a two-column grid, and lets the user reorder
 * them by dragging, delete, edit or preview a page, add more images, and start the conversion.
 * Three view models scoped to the activity carry the selection, the sort order and the conversion
 * state, so other screens see the same data. onAttach sets up the dependency component and fetches
 * the settings. onCreate gets the view models and builds both adapters. onViewCreated uses the
 * saved view mode to pick a layout, then wires the drag helper, the observers and the menu. The
 * order matters because onViewCreated reads settings that onAttach stores.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.internal.Preconditions;

import core.FragmentCImpl;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.binding.ImageListBinding;

import model.ImageLocal;

import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.imagetopdf.ui.ImageListListener;
import app.imagetopdf.ui.PdfImageAdapter;
import app.imagetopdf.ui.ItemMoveCallback;

import app.dialog.MessageDialog;

import app.nav.ActionCreatePDFFragmentToPreviewPdfFragment;
import app.nav.CreatePDFFragmentCallbacks;
import app.nav.CreatePDFRequest;
import app.nav.CreatePDFFragmentObserver;
import app.nav.CreatePdfComponentHost;
import app.nav.FragmentMenuProvider;

import app.ads.SettingsPrefs;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel;

/**
 * The adapters call back into this fragment through ImageListListener for add, delete, edit, drag
 * and preview taps, and the GeneratedComponentManager side hands out the per-fragment dependency
 * component.
 */
public class CreatePDFFragment extends BaseFragment implements ImageListListener, GeneratedComponentManager<Object> {
    /**
     * When true, getContext returns the wrapper even after the base context has gone null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public CreatePDFFileViewModel createPdfViewModel;
    public ImageViewModel imageViewModel;
    public OrderViewModel orderViewModel;

    /**
     * Both adapters live for the whole fragment, so switching between list and grid only swaps
     * which one the RecyclerView holds.
     */
    public PdfImageAdapter gridAdapter;
    public PdfImageAdapter listAdapter;

    /**
     * Created in onViewCreated; onStartDrag depends on it, so drags can only begin once the view
     * exists.
     */
    public ItemTouchHelper itemTouchHelper;

    public MenuItem deleteMenuItem;
    public MenuItem listModeMenuItem;
    public MenuItem gridModeMenuItem;

    /**
     * Filled once in onAttach and read in onViewCreated to choose the initial layout.
     */
    public SettingsPrefs settings;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run, and this flag makes sure the settings are fetched only
     * once.
     */
    public boolean injected = false;

    /**
     * A fresh layout manager is built on every call: true gives a vertical LinearLayoutManager
     * with listAdapter, and false gives a GridLayoutManager with 2 spans and gridAdapter.
     */
    public final void updateLayoutManager(boolean isListView) {
        if (isListView) {
            RecyclerView imageList = ((ImageListBinding) binding).imageList;
            imageList.setLayoutManager(new LinearLayoutManager(getContext()));
            ((ImageListBinding) binding).imageList.setAdapter(listAdapter);
        } else {
            RecyclerView imageList = ((ImageListBinding) binding).imageList;
            imageList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            ((ImageListBinding) binding).imageList.setAdapter(gridAdapter);
        }
    }

    // Wraps the attached context once so that Hilt can resolve view dependencies
    public final void initializeComponentContext() {
        // The null check makes repeat calls from getContext and both onAttach overloads do
        // nothing.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the unwrapped base context, not from the new wrapper.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // First check without the lock, for speed; the second check inside the lock stops two
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call returns the manager's component.
        return componentManager.generatedComponent();
    }

    // the PDF converted for a preview (its path and password) opens in the PDF viewer
    public final void createPdf(CreatePDFRequest request) {
        // Only the name and the password from the request go into the navigation action.
        navigateTo(new ActionCreatePDFFragmentToPreviewPdfFragment(request.name, request.password));
    }

    @Override
    public final void onAddImageClick() {
        // The shared sort order is forced to MANUALLY before leaving, so the list does not re-sort
        // when the user comes back.
        orderViewModel.setOrderBy(OrderByEnum.MANUALLY);
        Bundle bundle = new Bundle();
        // navigate throws IllegalArgumentException when the action is not valid from the current
        // destination, for example after a second quick tap, and that tap is then ignored.
        try {
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(R.id.action_createPDFFragment_to_selectImageFragment, bundle, null);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public final void onItemDeleteClick(ImageLocal item) {
        // The removal goes through the shared view model; the list refreshes through the filesData
        // observer, not here.
        createPdfViewModel.removeFile(item);
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper context;
        // Detached with the fix enabled, this returns null as a plain fragment would; otherwise it
        // creates the wrapper if needed and returns it.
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
        // Wraps the default factory so that view models created for this fragment can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The adapter calls this from a drag handle; the helper then moves the row under
        // ItemMoveCallback's rules.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public final void onItemEditClick(ImageLocal item) {
        // The image file may have been removed from storage since it was picked; if so, a message
        // dialog appears instead of the editor.
        if (new File(item.path).exists()) {
            orderViewModel.setOrderBy(OrderByEnum.MANUALLY);
            long mediaStoreId = item.mediaStoreId;
            // The key is put in just before it is checked, so the bundle always carries the id;
            // for example, id 42 is sent as the long 42 under "mediaStoreID".
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("mediaStoreID", mediaStoreId);
            try {
                NavController navController = NavHostFragment.findNavController(this);
                Bundle bundle = new Bundle();
                if (arguments.containsKey("mediaStoreID")) {
                    bundle.putLong("mediaStoreID", (Long) arguments.get("mediaStoreID"));
                }
                navController.navigate(R.id.action_createPDFFragment_to_editImageFragment, bundle, null);
            } catch (IllegalArgumentException ignored) {
            }
        } else {
            String notifyMessage = getString(R.string.message_image_has_been_deleted);
            // Closing the dialog hands control to CreatePDFFragmentCallbacks.
            MessageDialog.showDialog(getParentFragmentManager(), notifyMessage).dismissRequestListener =
                    new CreatePDFFragmentCallbacks(this);
        }
    }

    @Override
    public final void onPositionChanged(int position) {
        // The key is always present here, so the preview opens at the tapped position: tapping
        // item 3 sends positionPreview 3, and the fallback of 0 is never reached.
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("positionPreview", position);
        try {
            NavController navController = NavHostFragment.findNavController(this);
            Bundle bundle = new Bundle();
            if (arguments.containsKey("positionPreview")) {
                bundle.putInt("positionPreview", (Integer) arguments.get("positionPreview"));
            } else {
                bundle.putInt("positionPreview", 0);
            }
            navController.navigate(R.id.action_createPDFFragment_to_previewImageSelectedFragment, bundle, null);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The wrapper must exist before generatedComponent is used, because the component depends
        // on this fragment's attached context.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The settings object is cast from the component's provider; the chain of casts
            // assumes the component has this exact shape.
            settings = (SettingsPrefs) ((FragmentCImpl) (CreatePdfComponentHost) generatedComponent())
                    .component.settingsProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the selection outlives this fragment; every onCreate resets
        // the sort to manual and descending.
        createPdfViewModel = new ViewModelProvider(requireActivity())
                .get(CreatePDFFileViewModel.class);
        createPdfViewModel.orderBy = OrderByEnum.MANUALLY;
        createPdfViewModel.ascending = false;

        imageViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);

        // Argument 0 builds the grid adapter and 1 builds the list adapter, matching the two
        // branches of updateLayoutManager.
        gridAdapter = new PdfImageAdapter(0);
        gridAdapter.listener = this;

        listAdapter = new PdfImageAdapter(1);
        listAdapter.listener = this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater get the dependency-aware context, so injected views
        // inside the layout can resolve their dependencies.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // settings is already set here, because onAttach always runs before onViewCreated.
        updateLayoutManager(settings.isListViewMode());
        // convert: a page whose file is gone is reported first (progressData true), else the convert settings open
        ((ImageListBinding) binding).convertButton.setOnClickListener(v -> {
            boolean missing = false;
            // Once one file is missing, || skips the remaining existence checks; an empty
            // selection leaves missing false.
            for (ImageLocal item : (List<ImageLocal>) createPdfViewModel.selectedFiles.getValue()) {
                missing = missing || !new File(item.path).exists();
            }
            // The single boolean is what the progress observer acts on.
            createPdfViewModel.progressSource.setValue(missing);
        });

        RecyclerView recyclerView = ((ImageListBinding) binding).imageList;
        // ItemMoveCallback reports row moves to CreatePDFFragmentCallbacks, which updates the
        // order.
        ItemMoveCallback callback = new ItemMoveCallback(new CreatePDFFragmentCallbacks(this));
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Tells the RecyclerView that item changes never change its own size, so it can skip a
        // full re-measure.
        recyclerView.setHasFixedSize(true);

        //region createPdfViewModel
        createPdfViewModel.pdfNameData.observe(getViewLifecycleOwner(), new CreatePDFFragmentObserver(this, 0));
        // The second constructor argument (0 to 6) selects which reaction each observer runs; all
        // observers are tied to the view lifecycle and removed in onDestroyView.
        createPdfViewModel.filesData.observe(getViewLifecycleOwner(), new CreatePDFFragmentObserver(this, 1));
        createPdfViewModel.selectionData.observe(getViewLifecycleOwner(), new CreatePDFFragmentObserver(this, 2));
        createPdfViewModel.progressData.observe(getViewLifecycleOwner(), new CreatePDFFragmentObserver(this, 3));
        createPdfViewModel.errorMessageData.observe(getViewLifecycleOwner(), new CreatePDFFragmentObserver(this, 4));

        // The menu appears only while the fragment is resumed and is removed together with the
        // view.
        requireActivity().addMenuProvider(
                new FragmentMenuProvider(this, 0),
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED
        );

        //endregion

        //region orderViewModel
        orderViewModel.setOrderBy(createPdfViewModel.orderBy);
        // Copies the values onCreate reset (manual, descending) into the order view model before
        // its outputs are observed, so observers 5 and 6 start from those values.
        orderViewModel.setAscending(createPdfViewModel.ascending);

        orderViewModel.orderByOutput.observe(getViewLifecycleOwner(), new CreatePDFFragmentObserver(this, 5));
        orderViewModel.ascendingOutput.observe(getViewLifecycleOwner(), new CreatePDFFragmentObserver(this, 6));
        //endregion
    }

    @Override
    public final int getLayoutId() {
        // BaseFragment inflates this layout and stores the result in binding, which the casts to
        // ImageListBinding depend on.
        return R.layout.fragment_create_pdf;
    }

    @Override
    public final void onAttach(Activity activity) {
        // This older overload runs the same setup, and checkState throws if the fragment is
        // reattached to a different activity.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            settings = (SettingsPrefs) ((FragmentCImpl) (CreatePdfComponentHost) generatedComponent())
                    .component.settingsProvider.get();
        }
    }
}
