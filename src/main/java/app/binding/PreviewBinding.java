/*
 * Declares the views of a paged image preview: a pager, a title, and close, previous and next
 * buttons, supplied by a generated subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PreviewBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView prevButton;
    public final ViewPager2 pager;
    public final AppCompatTextView titleView;

    /**
     * The next button comes before the previous button in this parameter list, so casts in the
     * subclass must follow that order rather than layout order.
     */
    public PreviewBinding(View view, AppCompatImageView closeButton, AppCompatImageView nextButton, AppCompatImageView prevButton, ViewPager2 pager, AppCompatTextView titleView) {
        // With a local field count of zero, the binding tracks no observables.
        super(null, view, 0);
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.pager = pager;
        this.titleView = titleView;
    }
}
