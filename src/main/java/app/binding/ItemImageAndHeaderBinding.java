/*
 * Declares the views of an image grid cell with a date header: thumbnail, date text and checkbox,
 * selection checkbox, action icon and row layout. One observable field is tracked, which the
 * implementation uses for the item's checked state. setItem is where a new item enters the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.ImageLocal;

public abstract class ItemImageAndHeaderBinding extends ViewDataBinding {

  public ImageLocal item;
  public final AppCompatImageView actionImage;
  public final CheckBox dateCheckBox;
  public final AppCompatTextView dateText;
  public final AppCompatImageView thumbnailImage;
  public final ConstraintLayout itemLayout;
  public final CheckBox selectCheckBox;
  public final View bottomView;

  public ItemImageAndHeaderBinding(View _root, AppCompatImageView actionImage,
      CheckBox dateCheckBox, AppCompatTextView dateText, AppCompatImageView thumbnailImage,
      ConstraintLayout itemLayout, CheckBox selectCheckBox, View bottomView) {
    super(null, _root, 1);
    this.actionImage = actionImage;
    this.dateCheckBox = dateCheckBox;
    this.dateText = dateText;
    this.thumbnailImage = thumbnailImage;
    this.itemLayout = itemLayout;
    this.selectCheckBox = selectCheckBox;
    this.bottomView = bottomView;
  }

  /**
   * The implementation stores the item and requests a rebind; the views change only once
   * executeBindings runs.
   */
  public abstract void setItem(ImageLocal item);
}
