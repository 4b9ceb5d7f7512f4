/*
 * Declares the views of a group row: thumbnail, title, count, arrow, separator views and the row
 * layout, plus an ImageGroup variable that the implementation reads when binding. No observable
 * fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.ImageGroup;

public abstract class ItemGroupImageBinding extends ViewDataBinding {

  /**
   * Public and not final; assigning it does not mark the binding dirty, so the views change only
   * at the next executeBindings.
   */
  public ImageGroup item;
  public final AppCompatTextView countText;
  public final AppCompatImageView imageView;
  public final AppCompatImageView arrowImageView;
  public final ConstraintLayout itemLayout;
  public final View lineView;
  public final AppCompatTextView titleText;
  public final View bottomView;

  public ItemGroupImageBinding(View _root, AppCompatTextView countText,
      AppCompatImageView imageView, AppCompatImageView arrowImageView, ConstraintLayout itemLayout,
      View lineView, AppCompatTextView titleText, View bottomView) {
    super(null, _root, 0);
    this.countText = countText;
    this.imageView = imageView;
    this.arrowImageView = arrowImageView;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.titleText = titleText;
    this.bottomView = bottomView;
  }
}
