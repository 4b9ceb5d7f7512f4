/*
 * One click handler serves all three preview buttons, chosen by the kind passed at construction.
 * Paging buttons read the fragment's pager at click time and shift it by one.
 */
package fragments;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewImageSelectedFragment;

/**
 * The preview's buttons: 0 back, 1 next page, 2 previous page.
 */
public final class PreviewImageClickListener implements View.OnClickListener {
    public final PreviewImageSelectedFragment fragment;
    public final int kind;

    public PreviewImageClickListener(PreviewImageSelectedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The pager is read from the fragment's binding on every click, so the binding must still
        // exist when the click arrives.
        ViewPager2 pager = fragment.binding.pager;
        switch (kind) {
            case 0:
                fragment.navigateUp();
                return;
            case 1:
                // There is no bounds check here. ViewPager2 clamps the index to its adapter's
                // range, so "next" on the last page stays where it is.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            default:
                // Any kind other than 0 or 1 moves one page back.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }
}
