/*
 * Abstract base for an image row in the PDF page list, holding the edit, move and remove buttons,
 * the add-image layout and the image layout, plus the image that the subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.ImageLocal;

public abstract class ItemImageInPdfBinding extends ViewDataBinding
{

    /**
     * Mutable; the subclass's executeBindings reads it to get the path to load.
     */
    public ImageLocal image;
    public final AppCompatImageView actionEdit;
    public final AppCompatImageView actionMove;
    public final AppCompatImageView actionRemove;
    public final RelativeLayout layoutAddImage;
    public final ConstraintLayout layoutImage;

    public ItemImageInPdfBinding(View view, AppCompatImageView editImage, AppCompatImageView moveImage, AppCompatImageView removeImage, RelativeLayout addImageLayout, ConstraintLayout imageLayout)
    {
        super(null, view, 0);
        actionEdit = editImage;
        actionMove = moveImage;
        actionRemove = removeImage;
        layoutAddImage = addImageLayout;
        layoutImage = imageLayout;
    }
}
