/*
 * Shows images full-screen in a pager whose content comes from ImageViewModel.imageListOut through
 * an observer, with close, next and previous buttons and a "page/total" indicator. The start
 * position comes from the navigation arguments. If the host activity implements ImagePreviewHost,
 * it is told when the preview resumes and when its view is destroyed.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.imagetopdf.ui.ImageViewerAdapter;
import app.binding.PreviewBinding;
import fragments.PreviewImageClickListener;
import fragments.PreviewImageSelectedFragmentArgs;
import pager.PageSelectionCallback;


import host.ImagePreviewHost;

import observers.FragmentObserver;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

public class PreviewImageSelectedFragment extends BaseFragment<PreviewBinding> {

    public ImageViewerAdapter pagerAdapter;
    public ImageViewModel imageViewModel;
    /**
     * Taken from the arguments in onCreate; it stays 0 when there are no arguments.
     */
    public int position;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_preview_image_selected;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);

        if (getArguments() != null) {
            position = PreviewImageSelectedFragmentArgs.fromBundle(getArguments()).getPosition();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh adapter for each view; it stays empty until the imageListOut observer delivers
        // data.
        pagerAdapter = new ImageViewerAdapter();
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.registerOnPageChangeCallback(new PageSelectionCallback(this, 1));

        binding.closeButton.setOnClickListener(new PreviewImageClickListener(this, 0));
        binding.nextButton.setOnClickListener(new PreviewImageClickListener(this, 1));
        binding.prevButton.setOnClickListener(new PreviewImageClickListener(this, 2));

        imageViewModel.imageListOut.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(this, 3)
        );

    }

    /**
     * Update the page indicator with the new page
     *
     * @param position the position of the new page
     */
    public final void updatePageIndicator(final int position) {
        // One-based page over the adapter's current count: position 2 with 5 items shows "3/5".
        // The count is read at call time, so it is only correct once the adapter holds the list.
        final String pageInfo = (position + 1) + "/" + pagerAdapter.getItemCount();
        binding.titleView.setText(pageInfo);
    }

    @Override
    public final void onDestroyView() {
        // The host is told before super.onDestroyView, while the activity is still reachable from
        // this fragment.
        final FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            if (parentActivity instanceof ImagePreviewHost) {
                ((ImagePreviewHost) parentActivity).onPreviewClosed();
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, not only the first
        // display.
        final FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            if (parentActivity instanceof ImagePreviewHost) {
                ((ImagePreviewHost) parentActivity).onPreviewResumed();
            }
        }
    }
}
