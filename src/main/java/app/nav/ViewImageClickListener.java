/*
 * One click listener class serving four controls of ViewImageFragment, chosen by kind: 0 navigates
 * up, 1 and 2 move the pager one page back or forward, and any other kind toggles the clicked
 * view's selected state and applies it to the image currently shown. When that toggle unselects an
 * image, the image is also dropped from the grid adapter's list.
 */
package app.nav;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import app.imagetopdf.ui.ViewImageAdapter;
import app.binding.ImagePagerBindingBase;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.ViewImageFragment;

public final class ViewImageClickListener implements View.OnClickListener {
    public final ViewImageFragment fragment;
    public final int kind;

    public ViewImageClickListener(ViewImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.navigateUp();
                return;
            case 1:
                ViewPager2 pager = ((ImagePagerBindingBase) fragment.binding).pager;
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return;
            case 2:
                ViewPager2 imagePager = ((ImagePagerBindingBase) fragment.binding).pager;
                imagePager.setCurrentItem(imagePager.getCurrentItem() + 1);
                return;
            default:
                // The selected state is flipped first and then read back, so selected holds the
                // new state.
                view.setSelected(!view.isSelected());
                boolean selected = view.isSelected();
                for (ImageLocal imageInfo : fragment.images) {
                    if (!imageInfo.path.equals(fragment.currentImagePath)) {
                        continue;
                    }
                    if (!selected) {
                        ViewImageAdapter viewImageAdapter = fragment.gridAdapter;
                        int index = viewImageAdapter.differ.getCurrentList().indexOf(imageInfo);
                        // The bounds check skips removal when the image is not in the strip, where
                        // indexOf gives -1.
                        if (index >= 0 && index < viewImageAdapter.getItemCount()) {
                            // A copy is edited because the differ's current list is read-only;
                            // submitting the new list lets the differ compute the removal.
                            List<ImageLocal> strip = new ArrayList<>(viewImageAdapter.differ.getCurrentList());
                            strip.remove(index);
                            viewImageAdapter.submitList(strip);
                        }
                    }
                    imageInfo.setChecked(selected);
                    // Only the first image whose path matches the current path is updated.
                    return;
                }
                return;
        }
    }
}
