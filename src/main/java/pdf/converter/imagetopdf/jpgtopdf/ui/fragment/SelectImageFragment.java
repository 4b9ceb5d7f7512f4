/*
 * Shows the device's local images in a three-column grid and a grouped list. It first asks for the
 * media or storage permission that the Android version needs, and only then loads images through
 * the activity-scoped ImageViewModel. onCreate gets the shared view models and builds both
 * adapters, each reporting back to this fragment; onViewCreated wires the recycler views, the
 * menu, the permission flow, the LiveData observers and the buttons. Permission outcomes arrive in
 * onPermissionResult, which opens the camera screen, loads images or shows a blocking dialog.
 * onFinish compares two image lists held by the view model and asks for confirmation before
 * leaving when they differ.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import app.imagetopdf.ui.GroupedImageAdapter;
import app.imagetopdf.ui.ImageAdapter;
import adapter.ImageListCallbacks;
import app.imagetopdf.ui.SelectionListener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.binding.ImageSelectBindingBase;

import app.dialog.ConfirmDialog;

import app.nav.FragmentMenuProvider;
import app.nav.SelectImageCallbacks;
import app.nav.SelectImageClickListener;
import app.nav.SelectImageFinishCallback;
import handlers.SelectImageFragmentInjector;
import app.nav.SelectImageObserver;
import app.nav.SelectImageToViewImageAction;

import java.util.List;

import model.ImageLocal;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.GroupsImageOption;
import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.MainViewModel;

import util.PermissionUtils;

public class SelectImageFragment extends BaseFragment implements SelectionListener,
        ImageListCallbacks, FinishListener, GeneratedComponentManager<Object> {
    /**
     * Read from Hilt's flag when the context wrapper is built; when true, getContext keeps
     * returning the wrapper even after the fragment has detached.
     */
    public boolean disableGetContextFix;

    /**
     * Created lazily in generatedComponent with double-checked locking; volatile so the unlocked
     * null check never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * The three view models are fetched from the activity's ViewModelProvider in onCreate, so
     * other fragments of the same activity share these instances.
     */
    public MainViewModel mainViewModel;

    public ImageViewModel imageViewModel;

    public CreatePDFFileViewModel createPdfViewModel;

    public ImageAdapter imageAdapter;

    public GroupedImageAdapter groupAdapter;

    /**
     * Built once by initializeComponentContext and returned by getContext in place of the host
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads run the component lookup, and this flag limits it to the first of
     * them.
     */
    public boolean injected = false;

    public final StringBuffer messageBuffer = new StringBuffer();
    /**
     * Any value other than ALL_IMAGE shows the grouped list and hides both select menu items.
     */
    public GroupsImageOption groupsImageOption = GroupsImageOption.ALL_IMAGE;

    /**
     * May still be null when updateMenuItems runs, so each item is checked before use.
     */
    public MenuItem selectMenuItem;
    public MenuItem deselectMenuItem;
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new SelectImageCallbacks(this, 0));

    @Override
    public final int getLayoutId() {
       return R.layout.fragment_select_image;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();

        // getContext returns null while detached unless the Hilt flag is disabled; in that case
        // the list setup is skipped but the rest of the method still runs.
        if (context != null) {
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            ((ImageSelectBindingBase) binding).gridView.setLayoutManager(manager);
            ((ImageSelectBindingBase) binding).gridView.setAdapter(imageAdapter);
            ((ImageSelectBindingBase) binding).listView.setAdapter(groupAdapter);
            ((ImageSelectBindingBase) binding).listView.setVisibility(groupsImageOption != GroupsImageOption.ALL_IMAGE ? View.VISIBLE : View.GONE);

            // On Android 14 and above the request button appears whenever full READ_MEDIA_IMAGES
            // is missing, even when user-selected access is held, so the user can widen access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    && !PermissionUtils.hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES)) {
                ((ImageSelectBindingBase) binding).actionRequestImagePermission.setVisibility(View.VISIBLE);
            }
        }
        // Tied to the view lifecycle and active only while RESUMED, so the menu goes away with the
        // view without manual removal.
        requireActivity().addMenuProvider(
                new FragmentMenuProvider(this, 6), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // Three paths. On Android 14 and above, both media permissions are requested when neither
        // is held. Above Q, checkStoragePermission alone decides whether to load. On Q and older,
        // WRITE_EXTERNAL_STORAGE must also be granted, or it is requested first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (!PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES)
                    && !PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                permissionLauncher.launch(new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                });
            } else {
                // Holding either media permission is enough to load; with user-selected access
                // only the picked images are visible.
                loadImages();
            }
        } else {
            if (getActivity() != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // When checkStoragePermission returns false nothing is loaded here, and the
                    // images wait for a later permission result.
                    if (checkStoragePermission(getActivity())) {
                        loadImages();
                    }
                } else {
                    if (checkStoragePermission(getActivity())) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            loadImages();
                        }
                    }
                }
            }

        }
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed; the
        // index tells the SelectImageObserver instances apart.
        imageViewModel.localImagesOut.observe(getViewLifecycleOwner(), new SelectImageObserver(this, 0));
        imageViewModel.imageCountOut.observe(getViewLifecycleOwner(), new SelectImageObserver(this, 1));
        imageViewModel.errorMessageData.observe(getViewLifecycleOwner(), new SelectImageObserver(this, 2));
        imageViewModel.checkedOut.observe(getViewLifecycleOwner(), new SelectImageObserver(this, 3));
        imageViewModel.imageCountOut.observe(getViewLifecycleOwner(), new SelectImageObserver(this, 4));
        imageViewModel.groupsOut.observe(getViewLifecycleOwner(), new SelectImageObserver(this, 5));
        ((ImageSelectBindingBase) binding).actionNext.setOnClickListener(new SelectImageClickListener(this, 0));
        ((ImageSelectBindingBase) binding).actionRequestImagePermission.setOnClickListener(new SelectImageClickListener(this, 1));
    }

    @Override
    public final void onItemSelectRequested(ImageLocal item) {
        // Opens the single-image screen for the tapped item, passing its path and ALL_IMAGE as the
        // location it came from.
        navigateTo(new SelectImageToViewImageAction(item.path, LocationViewImageEnum.ALL_IMAGE));
    }

    /**
     * Does nothing once the grid has items, so coming back to this screen keeps the shown list. A
     * load starts only when checkedOut is null or empty, but the loading indicator is shown
     * whenever the grid is empty. For example, with an empty grid and two checked images, no load
     * starts, yet showLoading still runs.
     */
    public final void loadImages() {
        if (imageAdapter == null || imageAdapter.differ.getCurrentList().size() == 0) {
            ImageViewModel viewModel = imageViewModel;
            MutableLiveData checkedImages = viewModel.checkedOut;
            if (checkedImages.getValue() == null || ((List) checkedImages.getValue()).isEmpty()) {
                viewModel.loadLocalImages();
            }
            showLoading();
        }
    }

    /**
     * Returns silently while detached. The dialog cannot be cancelled by touch or back, so the
     * user must choose a button; isFinish goes to the cancel callback (true for storage denial,
     * false for camera denial).
     */
    public final void showPermissionDialog(String message, boolean isFinish) {
        if (getActivity() == null) {
            return;
        }
        ConfirmDialog dialogConfirm = ConfirmDialog.show(message, getParentFragmentManager(),
                new SelectImageCallbacks(this, 3));
        dialogConfirm.onCancel = new SelectImageFinishCallback(this, isFinish);
        dialogConfirm.setCancelable(false);
    }

    /**
     * Needs imageAdapter, which onCreate sets. In ALL_IMAGE mode exactly one item shows: select
     * while some image is unselected, deselect once all are selected; in any grouped mode both are
     * hidden.
     */
    public final void updateMenuItems() {
        boolean isAllSelected = imageAdapter.areAllSelected();
        if (selectMenuItem != null)
            selectMenuItem.setVisible(groupsImageOption == GroupsImageOption.ALL_IMAGE && !isAllSelected);
        if (deselectMenuItem != null)
            deselectMenuItem.setVisible(groupsImageOption == GroupsImageOption.ALL_IMAGE && isAllSelected);
    }

    @Override
    public final void onSelectionToggled() {
        updateMenuItems();
    }

    @Override
    public final void onPermissionResult(String permission, boolean isGranted) {
        // A granted camera permission opens the camera screen. The navigation component throws
        // IllegalArgumentException when the current destination lacks this action, for example
        // after a repeated tap, and that case is ignored.
        if (permission.equals(Manifest.permission.CAMERA)) {
            if (isGranted) {
                Bundle bundle = new Bundle();
                try {
                    NavHostFragment.findNavController(this)
                            .navigate(R.id.action_selectImageFragment_to_takePhotoFragment, bundle, null);
                } catch (IllegalArgumentException ignored) {
                }
            } else {
                showPermissionDialog(getString(R.string.message_when_camera_permission_denied), false);
            }
            // Returning here keeps a camera result from also being tested as a storage result.
            return;
        }
        // Storage results arrive under this literal key; any other key is ignored.
        if (permission.equals("STORAGE_PERMISSION")) {
            if (isGranted) {
                // The main view model is told about the grant before the images load.
                mainViewModel.onStoragePermissionGranted();
                loadImages();
            } else {
                showPermissionDialog(getString(R.string.message_when_storage_permission_denied), true);
            }
        }
    }

    @Override
    public final void onFinish() {
        List<ImageLocal> images = imageViewModel.imageListOut.getValue();
        List<ImageLocal> checked = imageViewModel.dateGroupsData.getValue();
        // Ask for confirmation when the two image lists differ
        boolean listChanged;
        // The lists match only when both have the same size and every mediaStoreId in images
        // occurs in checked. For example, ids {1,2} against {2,1} match and the screen simply
        // closes, while {1,2} against {1,3} fail on id 2 and trigger the dialog.
        if (images != null && !images.isEmpty()) {
            listChanged = true;
            if (checked != null && !checked.isEmpty() && checked.size() == images.size()) {
                listChanged = false;
                for (ImageLocal fileItem : images) {
                    boolean found = false;
                    for (ImageLocal i : checked) {
                        if (fileItem.mediaStoreId == i.mediaStoreId) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        listChanged = true;
                        break;
                    }
                }
            }
        } else {
            // With no images, only a non-empty checked list counts as a change; two null or empty
            // lists leave without asking.
            listChanged = checked != null && !checked.isEmpty();
        }
        if (listChanged) {
            String message = getString(R.string.message_confirm_change_list_convert);
            String positiveButton = getString(R.string.lbl_button_yes);
            String negativeButton = getString(R.string.lbl_button_no);
            FragmentManager parentFragmentManager = getParentFragmentManager();
            // The dialog is assembled by hand with the MESSAGE, LABEL_BT_OK and LABEL_BT_CANCEL
            // arguments and the tag DialogConfirm; yes and no map to callback indexes 1 and 2.
            SelectImageCallbacks okListener = new SelectImageCallbacks(this, 1);
            Bundle bundle = new Bundle();
            bundle.putString("MESSAGE", message);
            bundle.putString("LABEL_BT_OK", positiveButton);
            bundle.putString("LABEL_BT_CANCEL", negativeButton);
            ConfirmDialog dialogConfirm = new ConfirmDialog();
            dialogConfirm.setArguments(bundle);
            dialogConfirm.onConfirm = okListener;
            dialogConfirm.show(parentFragmentManager, "DialogConfirm");
            dialogConfirm.onCancel = new SelectImageCallbacks(this, 2);
        } else {
            // Nothing differs, so the screen closes without asking.
            navigateUp();
        }
    }

    /**
     * Builds the wrapper once from the raw host context, so later calls do nothing; the Hilt flag
     * is read at the same moment.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so concurrent callers create only one FragmentComponentManager.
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
        // After detach, super.getContext is null, and the result is null unless the flag is
        // disabled; in that case the cached wrapper is returned.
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
        // Wraps the default factory so Hilt can supply view models requested through this
        // fragment's own provider.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is resolved, because the component relies on
        // the fragment's attached context.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component is resolved
            ((SelectImageFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Adapters are made here, before onViewCreated attaches them to the views, and both report
        // selections back to this fragment.
        imageViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        createPdfViewModel = new ViewModelProvider(requireActivity()).get(CreatePDFFileViewModel.class);
        imageAdapter = new ImageAdapter();
        imageAdapter.listener = this;
        groupAdapter = new GroupedImageAdapter();
        groupAdapter.listener = this;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into Hilt's wrapper so views inflated for this fragment see the
        // fragment component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = componentContext;
        // Re-attaching to a different activity fails with IllegalStateException; the first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SelectImageFragmentInjector) generatedComponent()).getClass();
        }
    }

}
