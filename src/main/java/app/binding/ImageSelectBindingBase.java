package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageSelectBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView labelText;
    
    public final AppCompatImageView iconImage;
    
    public final AppCompatTextView subtitleText;
    
    public final CardView cardContainer;
    
    public final ConstraintLayout rootLayout;
    
    public final RecyclerView listView;
    
    public final RecyclerView gridView;

    public ImageSelectBindingBase(View view, AppCompatTextView labelText, AppCompatImageView iconImage, AppCompatTextView subtitleText, CardView cardContainer, ConstraintLayout rootLayout, RecyclerView listView, RecyclerView gridView) {
        super(null, view, 0);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.gridView = gridView;
    }
}
