/*
 * Holds typed references to the image selection views: the next action, the permission button, the
 * selection count text with its card, the root layout and two RecyclerViews. The 0 passed to
 * ViewDataBinding means that no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageSelectBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView actionNext;
    
    public final AppCompatImageView actionRequestImagePermission;
    
    public final AppCompatTextView countImageSelect;
    
    public final CardView layoutCountItemSelect;
    
    /**
     * The root of the layout itself, which the subclass also uses to clear its lookup tag.
     */
    public final ConstraintLayout rootLayout;
    
    public final RecyclerView listView;
    
    public final RecyclerView gridView;

    public ImageSelectBindingBase(View view, AppCompatTextView actionNext, AppCompatImageView actionRequestImagePermission, AppCompatTextView countImageSelect, CardView layoutCountItemSelect, ConstraintLayout rootLayout, RecyclerView listView, RecyclerView gridView) {
        // All the references are final and are assigned only here.
        super(null, view, 0);
        this.actionNext = actionNext;
        this.actionRequestImagePermission = actionRequestImagePermission;
        this.countImageSelect = countImageSelect;
        this.layoutCountItemSelect = layoutCountItemSelect;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.gridView = gridView;
    }
}
