/*
 * Image editing screen with rotate and flip, crop, brightness, paint and filter tools. The edit
 * view model comes from the fragment two levels up, while the PDF and pen-settings view models
 * come from the activity. onViewCreated builds the filter list and shows loading while no image is
 * displayed. It then routes clicks, seek-bar changes and every view-model stream through listener
 * and observer classes that get this fragment and an index. selectTool resets all tool buttons and
 * panels before marking the tapped one.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.AndroidEntryPoint;

import app.binding.FragmentFilterImageBinding;

import filter.FilterAdapter;
import filter.FilterAdapterListener;

import app.nav.DrawingViewObserver;
import app.nav.FilterImageClickListener;
import app.nav.FilterImageObserver;
import app.nav.FilterImagePreDrawListener;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PenSettingViewModel;

import seekbar.BrightnessSeekBarListener;

@AndroidEntryPoint
public class FilterImageFragment extends BaseFragment<FragmentFilterImageBinding> implements FilterAdapterListener {
    /**
     * Scoped to the grandparent fragment so screens under that fragment share one edit state;
     * requireParentFragment throws IllegalStateException if this fragment is not nested two levels
     * deep.
     */
    public EditImageViewModel editImageViewModel;
    public CreatePDFFileViewModel createPdfFileViewModel;
    public PenSettingViewModel penSettingViewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_filter_image;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rotate starts as the selected tool; selectTool ignores taps on a button that is already
        // selected.
        binding.actionRotate.setSelected(true);

        editImageViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment())
                .get(EditImageViewModel.class);
        createPdfFileViewModel = new ViewModelProvider(requireActivity()).get(CreatePDFFileViewModel.class);
        penSettingViewModel = new ViewModelProvider(requireActivity()).get(PenSettingViewModel.class);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives the rotationDegrees value current at the moment the view is built.
        FilterAdapter filterAdapter = new FilterAdapter(this, getResources(), editImageViewModel.rotationDegrees);
        binding.listFilter.setAdapter(filterAdapter);

        // Keep no recycled views of view type 0
        binding.listFilter.getRecycledViewPool().setMaxRecycledViews(0, 0);

        // Loading shows only when the editor view has no drawable set yet.
        if (binding.photoEditorView.getDrawable() == null) loadData();

        binding.photoEditorView.getViewTreeObserver()
                .addOnPreDrawListener(new FilterImagePreDrawListener(this));

        // Click indices 0 to 10 are each used once, so the index alone tells
        // FilterImageClickListener which button fired; flip vertical takes index 1.
        binding.actionClose.setOnClickListener(new FilterImageClickListener(this, 0));
        binding.actionSave.setOnClickListener(new FilterImageClickListener(this, 2));
        binding.actionRotate.setOnClickListener(new FilterImageClickListener(this, 3));
        binding.actionCrop.setOnClickListener(new FilterImageClickListener(this, 4));
        binding.actionAdjust.setOnClickListener(new FilterImageClickListener(this, 5));
        binding.actionPaint.setOnClickListener(new FilterImageClickListener(this, 6));
        binding.actionFilter.setOnClickListener(new FilterImageClickListener(this, 7));

        binding.brightnessProgress.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        binding.actionRotateLeft.setOnClickListener(new FilterImageClickListener(this, 8));
        binding.actionRotateRight.setOnClickListener(new FilterImageClickListener(this, 9));
        binding.actionFlipHorizontal.setOnClickListener(new FilterImageClickListener(this, 10));
        binding.actionFlipVertical.setOnClickListener(new FilterImageClickListener(this, 1));

        // FilterImageObserver indices 0 to 8 each appear once across the edit, PDF and pen view
        // models.
        editImageViewModel.doneData.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 0));

        editImageViewModel.bitmapData.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 3));
        editImageViewModel.pathData.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 4));
        editImageViewModel.errorData.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 5));

        createPdfFileViewModel.selectedData.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 6));
        createPdfFileViewModel.errorMessageData.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 7));

        penSettingViewModel.colorData.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 8));
        // Pen size, eraser size and opacity go straight to the paint view through
        // DrawingViewObserver, without passing through this fragment.
        penSettingViewModel.penSize.observe(getViewLifecycleOwner(), new DrawingViewObserver(binding.paintView, 0));
        penSettingViewModel.eraserSize.observe(getViewLifecycleOwner(), new DrawingViewObserver(binding.paintView, 1));
        penSettingViewModel.penOpacity.observe(getViewLifecycleOwner(), new DrawingViewObserver(binding.paintView, 2));
        penSettingViewModel.toolMode.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 1));

        penSettingViewModel.settingConfirmed.observe(getViewLifecycleOwner(), new FilterImageObserver(this, 2));
    }

    // the image comes from the view model: the loading dialog shows until it is there
    public final void loadData() {
        showLoading();
    }

    // a filter is applied to the image as it was opened (rotations and crops included)
    @Override
    public final void onFilterSelected(int position) {
        editImageViewModel.rotationDegrees = position;
        // progressData's current value is passed as it is; LiveData returns null if no value was
        // ever set.
        editImageViewModel.processBitmap(editImageViewModel.progressData.getValue());
    }

    /**
     * Tapping the selected tool does nothing. Otherwise all four tool buttons are cleared, the
     * filter, rotate and brightness panels are hidden and drawing is turned off, and only then is
     * the tapped view selected.
     */
    public final void selectTool(View view) {
        if (!view.isSelected()) {
            binding.actionRotate.setSelected(false);
            binding.actionAdjust.setSelected(false);
            binding.actionFilter.setSelected(false);
            binding.actionPaint.setSelected(false);

            binding.listFilter.setVisibility(View.INVISIBLE);
            binding.layoutRotate.setVisibility(View.INVISIBLE);
            binding.layoutBrightness.setVisibility(View.INVISIBLE);
            binding.paintView.drawingEnabled = false;
            binding.paintView.eraserMode = true;
            view.setSelected(true);
        }
    }

}
