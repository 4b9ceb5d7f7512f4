/*
 * Lists the images of one album in a two-column grid for selection. The album name comes from the
 * navigation arguments and is sent with this fragment's sort order to imageViewModel.filterImages.
 * While that load runs, a loading dialog shows and a CreatePDFActivity host displays the name.
 * Results, counts, errors and order changes come back through indexed GroupsImageByAlbumObserver
 * instances. updateMenuVisibility then shows either the select or the deselect menu item,
 * depending on whether every image with a MediaStore id above zero is checked.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import app.imagetopdf.ui.ImageAndHeaderAdapter;
import app.imagetopdf.ui.ImageGroupListener;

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

import adapter.ItemAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding.ListPanelBase;

import java.util.List;

import model.ImageLocal;

import app.nav.FragmentMenuProvider;
import app.nav.GroupImageByAlbumFragmentArgs;
import app.nav.GroupsImageByAlbumObserver;
import nav.GroupsSpanSizeLookup;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel;

@AndroidEntryPoint
public class GroupsImageByAlbumFragment extends BaseFragment<ListPanelBase> implements ImageGroupListener {
    public ImageViewModel imageViewModel;
    public OrderViewModel orderViewModel;

    public ImageAndHeaderAdapter groupsAdapter;
    public MenuItem selectMenuItem;
    public MenuItem deselectMenuItem;
    public String albumName;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image_group_by_date;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        // Created once in onCreate and reattached to the list of each new view.
        groupsAdapter = new ImageAndHeaderAdapter(ImageAndHeaderAdapter.DIFF_CALLBACK);
        groupsAdapter.groupListener = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment's order, DATE and not ascending by default, is pushed into the shared
        // order view model before its observers attach.
        orderViewModel.setOrderBy(sortOrder);
        orderViewModel.setAscending(ascending);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Span sizes within the two-column grid are given per item by GroupsSpanSizeLookup.
        layoutManager.setSpanSizeLookup(new GroupsSpanSizeLookup(this));
        binding.listImage.setLayoutManager(layoutManager);
        binding.listImage.setAdapter(groupsAdapter);

        // Stays empty without arguments; in that case no images are requested and no loading is
        // shown.
        albumName = "";
        if (getArguments() != null) {
            albumName = GroupImageByAlbumFragmentArgs.fromBundle(getArguments()).getAlbumName();
            // Cleared because a fresh load starts on the next line.
            pendingReload = false;
            imageViewModel.filterImages(albumName, sortOrder, ascending);
            showLoading();
            FragmentActivity activity = getActivity();
            // Only a CreatePDFActivity host shows the album name.
            if (activity instanceof CreatePDFActivity createPDFActivity) createPDFActivity.showMessage(albumName);
        }

        requireActivity().addMenuProvider(new FragmentMenuProvider(this, 2), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        imageViewModel.resultOut.observe(getViewLifecycleOwner(), new GroupsImageByAlbumObserver(this, 0));
        // imageCountOut has two observers, indices 1 and 2, so each count reaches both.
        imageViewModel.imageCountOut.observe(getViewLifecycleOwner(), new GroupsImageByAlbumObserver(this, 1));
        imageViewModel.imageCountOut.observe(getViewLifecycleOwner(), new GroupsImageByAlbumObserver(this, 2));
        imageViewModel.errorMessageData.observe(getViewLifecycleOwner(), new GroupsImageByAlbumObserver(this, 3));
        orderViewModel.orderByOutput.observe(getViewLifecycleOwner(), new GroupsImageByAlbumObserver(this, 4));
        orderViewModel.ascendingOutput.observe(getViewLifecycleOwner(), new GroupsImageByAlbumObserver(this, 5));

        // next: back to the gallery, which hands the selection over
        binding.actionNext.setOnClickListener(v -> requireActivity().onBackPressed());

    }


    @NonNull
    public final StringBuffer countBuffer = new StringBuffer();

    /**
     * Defaults used for the first filterImages call and copied into orderViewModel on each new
     * view.
     */
    public OrderByEnum sortOrder = OrderByEnum.DATE;
    public boolean ascending = false;
    public boolean pendingReload = false;


    /**
     * Items with mediaStoreId zero or below are ignored. For ids 5 checked and 7 unchecked, the
     * loop stops at 7, so select shows and deselect hides. An empty list also counts as not all
     * selected.
     */
    public final void updateMenuVisibility() {
        boolean allSelected = true;

        ItemAdapter itemAdapter = this.groupsAdapter;

        List<ImageLocal> items = itemAdapter.items;

        if (items.isEmpty()) {
            allSelected = false;
        }
        for (ImageLocal item : (List<ImageLocal>) itemAdapter.items) {
            if (item.mediaStoreId > 0 && !item.checked) {
                allSelected = false;
                break;
            }
        }

        // The menu items are null until the menu has been created; until then nothing changes.
        if (selectMenuItem != null && deselectMenuItem != null) {
            selectMenuItem.setVisible(!allSelected);
            deselectMenuItem.setVisible(allSelected);
        }
    }
}
