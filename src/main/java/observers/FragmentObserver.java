package observers;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.PDFFilesActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewImageSelectedFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewPdfFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.ViewImageFragment;

/**
 * The screens' observers of the selection (one class for all, by kind): 3 the preview's pages,
 * opened at the tapped one; 4 the previewed PDF saved: the PDF files screen opens in place of this one; 5 the
 * viewer's strip of checked images.
 */
public final class FragmentObserver implements Observer {
    public final Object fragment;
    public final int kind;

    public FragmentObserver(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                PreviewImageSelectedFragment preview = (PreviewImageSelectedFragment) fragment;
                preview.pagerAdapter.submitList((List) value);
                // Jumps without animation to the tapped page, and the indicator follows it.
                preview.binding.pager.setCurrentItem(preview.position, false);
                preview.updatePageIndicator(preview.position);
                return;
            }
            case 4: {
                PreviewPdfFragment previewPdfFragment = (PreviewPdfFragment) fragment;
                // Only a HostActivity can restart the files screen; with no activity, instanceof
                // is false and nothing happens.
                if (previewPdfFragment.getActivity() instanceof HostActivity) {
                    HostActivity activity = (HostActivity) previewPdfFragment.getActivity();
                    // Finishes any registered PDFFilesActivity and starts a new one, then closes
                    // this activity so back does not return to the preview.
                    activity.restartActivity(PDFFilesActivity.class);
                    activity.finish();
                }
                return;
            }
            // Any kind but 3 and 4 is the viewer.
            default: {
                ViewImageFragment viewer = (ViewImageFragment) fragment;
                // A copy is submitted, so later changes to the observed list do not alter what the
                // adapter holds.
                viewer.gridAdapter.submitList(new ArrayList((List) value));
                viewer.updateNavigationButtons();
            }
        }
    }
}
