/*
 * Holds typed references to the views of an image pager screen: close, next, previous and
 * toggle-selected actions, a ViewPager2 and a RecyclerView of thumbnails. The 0 passed to
 * ViewDataBinding means that no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ImagePagerBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView actionClose;
    
    public final AppCompatImageView actionNext;
    
    public final AppCompatImageView actionPrev;
    
    public final AppCompatImageView actionToggleSelected;
    
    public final ViewPager2 pager;
    
    public final RecyclerView thumbnailList;

    public ImagePagerBindingBase(View view, AppCompatImageView actionClose, AppCompatImageView actionNext, AppCompatImageView actionPrev, AppCompatImageView actionToggleSelected, ViewPager2 pager, RecyclerView thumbnailList) {
        // The fields are final and are set only in this constructor.
        super(null, view, 0);
        this.actionClose = actionClose;
        this.actionNext = actionNext;
        this.actionPrev = actionPrev;
        this.actionToggleSelected = actionToggleSelected;
        this.pager = pager;
        this.thumbnailList = thumbnailList;
    }
}
