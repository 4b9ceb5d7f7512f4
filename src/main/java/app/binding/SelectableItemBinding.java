/*
 * Declares the views of a selectable image row and two variables, an ImageLocal item and a Boolean
 * checked value, with no observable fields tracked. Subclasses decide through setCheckedValue how
 * a new checked value reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.ImageLocal;

public abstract class SelectableItemBinding extends ViewDataBinding {

  public final AppCompatImageView actionView;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  public Boolean checkedValue;

  public ImageLocal item;
  public final AppCompatImageView thumbnailImage;
  public final ConstraintLayout rootLayout;
  public final CheckBox checkBox;
  public final View divider;

  public SelectableItemBinding(View _root, AppCompatImageView actionView,
      AppCompatImageView thumbnailImage, ConstraintLayout rootLayout, CheckBox checkBox,
      View divider) {
    super(null, _root, 0);
    this.actionView = actionView;
    this.thumbnailImage = thumbnailImage;
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.divider = divider;
  }

  /**
   * Abstract, so what a new checked value does to the views depends entirely on the
   * implementation.
   */
  public abstract void setCheckedValue(Boolean checkedValue);
}
