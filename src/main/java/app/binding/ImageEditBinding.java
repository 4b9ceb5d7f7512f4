/*
 * View handles and the view model variable for an image editing screen with a crop view, an aspect
 * ratio list and an orientation radio group. The superclass is told of two observable fields,
 * which the implementation fills with the model's bitmap LiveData and its mode ObservableField.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.view.UCropView;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

public abstract class ImageEditBinding extends ViewDataBinding {

  public final AppCompatImageView backButton;
  public final AppCompatImageView cropButton;

  /**
   * Not final and assigned directly; the implementation reads it afresh at each executeBindings,
   * and assigning it does not by itself mark the binding dirty.
   */
  public EditImageViewModel viewModel;
  public final View headerView;
  public final RecyclerView aspectRatioList;
  public final RadioGroup orientationGroup;
  public final AppCompatRadioButton verticalButton;
  public final UCropView cropView;

  public ImageEditBinding(View _root, AppCompatImageView backButton,
      AppCompatImageView cropButton, View headerView, RecyclerView aspectRatioList,
      RadioGroup orientationGroup, AppCompatRadioButton verticalButton, UCropView cropView) {
    super(null, _root, 2);
    this.backButton = backButton;
    this.cropButton = cropButton;
    this.headerView = headerView;
    this.aspectRatioList = aspectRatioList;
    this.orientationGroup = orientationGroup;
    this.verticalButton = verticalButton;
    this.cropView = cropView;
  }
}
