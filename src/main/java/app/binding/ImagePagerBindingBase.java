package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ImagePagerBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView leftIcon;
    
    public final AppCompatImageView rightIcon;
    
    public final AppCompatImageView closeIcon;
    
    public final AppCompatImageView menuIcon;
    
    public final ViewPager2 pager;
    
    public final RecyclerView thumbnailList;

    public ImagePagerBindingBase(View view, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView closeIcon, AppCompatImageView menuIcon, ViewPager2 pager, RecyclerView thumbnailList) {
        super(null, view, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.pager = pager;
        this.thumbnailList = thumbnailList;
    }
}
