/*
 * Shows the images of a saved PDF so they can be edited again. onCreate fetches activity-scoped
 * view models, and when the arguments carry an id above zero it loads that PDF and its images
 * while a loading dialog shows. onViewCreated picks a grid or list adapter from the saved layout
 * preference, attaches drag-to-reorder, and routes every view-model stream through an indexed
 * EditPdfObserver. Adapter callbacks come back through ImageListListener to edit an image, remove
 * it, open the preview at a position, or add images. Each navigation catches
 * IllegalArgumentException, and ordering is forced to manual in createPdfFileViewModel, then
 * copied into orderViewModel before its observers attach.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import app.imagetopdf.ui.ImageListListener;
import app.imagetopdf.ui.PdfImageAdapter;
import app.imagetopdf.ui.ItemMoveCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;

import core.SingletonCImpl;

import app.binding.FragmentEditPdfBinding;

import app.dialog.MessageDialog;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import model.PdfFileEntity;
import model.ImageLocal;

import app.nav.EditPdfCallbacks;
import nav.EditPdfClickListener;
import app.nav.EditPdfFragmentArgs;
import nav.EditPdfObserver;
import app.nav.FragmentMenuProvider;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

import app.ads.SettingsPrefs;

/**
 * Both adapters report to this fragment, so drag, edit, delete, preview and add callbacks arrive
 * here whichever layout is showing.
 */
@AndroidEntryPoint
public class EditPDFFragment extends BaseFragment<FragmentEditPdfBinding> implements ImageListListener {
    /**
     * onAddImageClick navigates only once this holds a file; while it is null, taps on add are
     * ignored.
     */
    public PdfFileEntity editedPdf = null;

    public PDFFilesViewModel pdfFilesViewModel;
    public CreatePDFFileViewModel createPdfFileViewModel;
    @Inject
    public SettingsPrefs layoutPreferences;

    public ImageViewModel imageViewModel;
    public OrderViewModel orderViewModel;

    /**
     * Two adapters are kept so updateLayoutManager can switch between grid and list by swapping
     * adapters; constructor argument 0 is used for the grid one and 1 for the list one.
     */
    public PdfImageAdapter gridAdapter;
    public PdfImageAdapter linearAdapter;

    /**
     * Built in onViewCreated; onStartDrag uses it, so drags can only begin once the view exists.
     */
    public ItemTouchHelper itemTouchHelper;

    public MenuItem deleteMenuItem;
    public MenuItem gridModeMenuItem;
    public MenuItem listModeMenuItem;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_edit_pdf;
    }

    // the @Inject field, set as Hilt's generated base class sets it (the app's component holds the prefs)
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        layoutPreferences = ((SingletonCImpl) ((GeneratedComponentManager) context.getApplicationContext()).generatedComponent()).settingsProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lấy ViewModel dùng chung từ Activity
        pdfFilesViewModel = new ViewModelProvider(requireActivity()).get(PDFFilesViewModel.class);
        imageViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        createPdfFileViewModel = new ViewModelProvider(requireActivity()).get(CreatePDFFileViewModel.class);
        // Manual order with ascending off is set here, before onViewCreated copies both values
        // into orderViewModel, so the order observers start from manual order.
        createPdfFileViewModel.setOrderBy(OrderByEnum.MANUALLY);
        createPdfFileViewModel.setAscending(false);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        gridAdapter = new PdfImageAdapter(0);
        gridAdapter.setListener(this);
        linearAdapter = new PdfImageAdapter(1);
        linearAdapter.setListener(this);

        // Without arguments nothing is loaded and no loading dialog is shown.
        if (getArguments() != null) {
            long pdfFileId = EditPdfFragmentArgs.fromBundle(getArguments()).getPdfFileID();
            ImageViewModel model = imageViewModel;
            // Device images are loaded only when nothing is checked yet, so a selection already
            // held in the shared view model is not reloaded over.
            if (model.getCheckedImageList() == null || model.getCheckedImageList().isEmpty())
                model.loadLocalImages();
            // Ids of zero or below load nothing; for id 12 the PDF record and the image rows the
            // DAO returns for 12 are both requested, and the loading dialog is shown.
            if (pdfFileId > 0) {
                pdfFilesViewModel.loadPdfFile(pdfFileId);
                CreatePDFFileViewModel vm = createPdfFileViewModel;
                vm.loadFiles(vm.getDetailDao().getPdfFilesImageByID(pdfFileId));
                showLoading();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // true gives a one-column LinearLayoutManager with linearAdapter, false a two-column
        // GridLayoutManager with gridAdapter.
        updateLayoutManager(layoutPreferences.isListViewMode());

        // The touch helper is attached to the same RecyclerView whose adapter updateLayoutManager
        // swaps, so dragging works in both layouts.
        itemTouchHelper = new ItemTouchHelper(new ItemMoveCallback(new EditPdfCallbacks(this)));
        itemTouchHelper.attachToRecyclerView(binding.listImages);
        binding.listImages.setHasFixedSize(true);

        // The menu provider is active only while the view is at least RESUMED and is removed with
        // the view lifecycle, so its items never outlive the view.
        requireActivity().addMenuProvider(new FragmentMenuProvider(this, 1), getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // Quan sát dữ liệu PDF từ Activity ViewModel
        pdfFilesViewModel.getSelectedPdfFile().observe(getViewLifecycleOwner(), new EditPdfObserver(this, 0));
        pdfFilesViewModel.getLoadingEvents().observe(getViewLifecycleOwner(), new EditPdfObserver(this, 1));
        pdfFilesViewModel.getErrorEvents().observe(getViewLifecycleOwner(), new EditPdfObserver(this, 2));

        // Each EditPdfObserver gets its own index from 0 to 7 so one class can handle every
        // stream; reusing an index would send two streams to the same handler.
        createPdfFileViewModel.getPdfNameLiveData().observe(getViewLifecycleOwner(), new EditPdfObserver(this, 3));
        createPdfFileViewModel.getErrorMessageData().observe(getViewLifecycleOwner(), new EditPdfObserver(this, 4));
        createPdfFileViewModel.getSelectedLiveData().observe(getViewLifecycleOwner(), new EditPdfObserver(this, 5));
        
        // Copied before the order observers below attach, because LiveData hands a new observer
        // its current value; they therefore start with the manual order set in onCreate.
        orderViewModel.setOrderBy(createPdfFileViewModel.getOrderBy());
        orderViewModel.setAscending(createPdfFileViewModel.isAscending());

        orderViewModel.getOrderByLiveData().observe(getViewLifecycleOwner(), new EditPdfObserver(this, 6));
        orderViewModel.getAscendingLiveData().observe(getViewLifecycleOwner(), new EditPdfObserver(this, 7));

        // Index 0 is wired to the cancel text and index 1 to the re-convert text.
        binding.textCancel.setOnClickListener(new EditPdfClickListener(this, 0));
        binding.textReConvert.setOnClickListener(new EditPdfClickListener(this, 1));
    }

    /**
     * Uses the binding, so it must be called only while the view exists; each call builds a fresh
     * layout manager.
     */
    public final void updateLayoutManager(boolean isLinearMode) {
        if (isLinearMode) {
            binding.listImages.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.listImages.setAdapter(linearAdapter);
        } else {
            binding.listImages.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.listImages.setAdapter(gridAdapter);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemEditClick(ImageLocal media) {
        // A missing file opens a message dialog instead of the editor, and EditPdfCallbacks is
        // told when that dialog is dismissed.
        if (new File(media.path).exists()) {
            // Order is set back to manual before leaving, as onAddImageClick also does.
            orderViewModel.setOrderBy(OrderByEnum.MANUALLY);

            // The image is handed to the editor by its MediaStore id, not by its path.
            long selectedImageId = media.mediaStoreId;
            try {
                // NavController.navigate throws IllegalArgumentException when the action is not
                // valid from the current destination, for example after a fast second tap; the
                // exception is swallowed so that tap does nothing.
                NavController navController = NavHostFragment.findNavController(EditPDFFragment.this);
                navController.navigate(EditPDFFragmentDirections.actionEditPDFFragmentToEditImageFragment2(selectedImageId));
            } catch (IllegalArgumentException ignored) {
            }
        } else {
            final String message = getString(R.string.message_image_has_been_deleted);
            MessageDialog dialog = MessageDialog.showDialog(getParentFragmentManager(), message);
            dialog.dismissRequestListener = new EditPdfCallbacks(this);

        }
    }

    @Override
    public void onItemDeleteClick(ImageLocal media) {
        createPdfFileViewModel.removeFile(media);
    }

    @Override
    public void onPositionChanged(int position) {
        ImageViewModel imageViewModel = this.imageViewModel;
        // The list is read from gridAdapter's differ and published to imageViewModel before
        // syncSelection and navigation, so the preview opens on this list at the tapped position.
        List<ImageLocal> itemList = gridAdapter.differ.getCurrentList();
        MutableLiveData<List<ImageLocal>> liveData = imageViewModel.getImageDateGroupListLiveData();
        liveData.setValue(itemList);

        imageViewModel.syncSelection();

        try {
            NavController navController = NavHostFragment.findNavController(EditPDFFragment.this);
            navController.navigate(EditPDFFragmentDirections.actionEditPDFFragmentToPreviewImageSelectedFragment2(position));
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onAddImageClick() {
        // Images are added only for a loaded PDF; the empty Bundle passes no arguments to the
        // create screen.
        PdfFileEntity editedPdfFile = editedPdf;
        if (editedPdfFile != null) {
            orderViewModel.setOrderBy(OrderByEnum.MANUALLY);

            Bundle args = new Bundle();
            try {
                NavController navController = NavHostFragment.findNavController(EditPDFFragment.this);
                navController.navigate(R.id.editPDFFragment_to_nav_create_pdf, args, null);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
