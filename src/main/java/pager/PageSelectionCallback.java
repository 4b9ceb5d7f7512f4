package pager;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.ImagePagerBindingBase;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewImageSelectedFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.ViewImageFragment;

/**
 * The pagers' page changes (one class for all, by kind): 1 the preview's "n/N", 2 the viewer's
 * shown image (the one its check button toggles), its checked state and the previous / next buttons.
 */
public final class PageSelectionCallback extends ViewPager2.OnPageChangeCallback {
    public final Object fragment;
    public final int kind;

    public PageSelectionCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1:
                ((PreviewImageSelectedFragment) fragment).updatePageIndicator(position);
                return;
            // Any kind but 1 is the viewer.
            default:
                ViewImageFragment viewImageFragment = (ViewImageFragment) fragment;
                ImageLocal item = viewImageFragment.pagerAdapter.getItem(position);
                // The path marks the shown image, the one the check button toggles.
                viewImageFragment.currentImagePath = item.path;
                ((ImagePagerBindingBase) viewImageFragment.binding).actionToggleSelected.setSelected(item.checked);
                viewImageFragment.updateNavigationButtons();
        }
    }
}
