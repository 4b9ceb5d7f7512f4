/*
 * Declares the views of a PDF conversion settings dialog inside a NestedScrollView. They cover
 * file name and password inputs with their layouts, the password and page number checkboxes,
 * border, margin and grayscale options, page size, orientation and quality rows, alignment
 * choices, and the close, preview and convert actions. It holds a SettingConvertPDFViewModel
 * variable that subclasses set through setViewModel. The superclass is told of nine observable
 * fields for the implementation to register model state in.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SettingConvertPDFViewModel;

public abstract class SettingConvertPdfBinding extends ViewDataBinding {

  public final AppCompatImageView actionClose;
  public final AppCompatTextView actionConvert;
  public final AppCompatTextView actionPreview;
  /**
   * Three separate text views; the binding keeps no selection state among them.
   */
  public final AppCompatTextView alignCenter;
  public final AppCompatTextView alignLeft;
  public final AppCompatTextView alignRight;
  /**
   * Each TextInputEditText here is paired with its own TextInputLayout field, and the two are
   * passed in and held as separate handles.
   */
  public final TextInputEditText confirmPassword;
  public final TextInputLayout confirmPasswordLayout;
  public final View firstLine;
  public final NestedScrollView scrollView;
  public final LinearLayoutCompat layoutPageNumberPosition;
  public final View lineSettingShowPageNumber;
  public final TextInputEditText pdfName;
  public final TextInputLayout pdfNameLayout;
  public final TextInputEditText pdfPassword;
  public final TextInputLayout pdfPasswordLayout;
  /**
   * setPassword, grayscaleCheckBox and showPageNumber are AppCompatCheckBox, while
   * settingBorderPage and settingMargin are plain CheckBox, so code that casts them must use the
   * declared type.
   */
  public final AppCompatCheckBox setPassword;
  public final CheckBox settingBorderPage;
  public final AppCompatCheckBox grayscaleCheckBox;
  /**
   * Title and value text views come in pairs for image quality, orientation and page size.
   */
  public final AppCompatTextView settingImageQuality;
  public final AppCompatTextView settingImageQualityTitle;
  public final CheckBox settingMargin;
  public final AppCompatTextView settingOrientation;
  public final AppCompatTextView settingOrientationTitle;
  public final AppCompatTextView settingPageSize;
  public final AppCompatTextView settingPageSizeTitle;
  public final AppCompatCheckBox showPageNumber;
  public final AppCompatTextView titleDialog;
  public final AppCompatTextView titleShowPageNumber;

  /**
   * Set through setViewModel in subclasses; assigning the field directly marks nothing dirty.
   */
  public SettingConvertPDFViewModel viewModel;

  /**
   * The 29 view parameters must arrive in exactly this order. A subclass that passes them by
   * casting array slots fails at runtime with a ClassCastException on a wrong type, or quietly
   * swaps two views of the same type.
   */
  public SettingConvertPdfBinding(View _root,
      AppCompatImageView actionClose, AppCompatTextView actionConvert, AppCompatTextView actionPreview,
      AppCompatTextView alignCenter, AppCompatTextView alignLeft, AppCompatTextView alignRight,
      TextInputEditText confirmPassword, TextInputLayout confirmPasswordLayout, View firstLine,
      NestedScrollView scrollView, LinearLayoutCompat layoutPageNumberPosition, View lineSettingShowPageNumber,
      TextInputEditText pdfName, TextInputLayout pdfNameLayout,
      TextInputEditText pdfPassword, TextInputLayout pdfPasswordLayout,
      AppCompatCheckBox setPassword, CheckBox settingBorderPage,
      AppCompatCheckBox grayscaleCheckBox, AppCompatTextView settingImageQuality,
      AppCompatTextView settingImageQualityTitle, CheckBox settingMargin, AppCompatTextView settingOrientation,
      AppCompatTextView settingOrientationTitle, AppCompatTextView settingPageSize,
      AppCompatTextView settingPageSizeTitle, AppCompatCheckBox showPageNumber,
      AppCompatTextView titleDialog, AppCompatTextView titleShowPageNumber) {
    // Nine is the number of observable slots the superclass reserves for registrations made by the
    // implementation.
    super(null, _root, 9);
    this.actionClose = actionClose;
    this.actionConvert = actionConvert;
    this.actionPreview = actionPreview;
    this.alignCenter = alignCenter;
    this.alignLeft = alignLeft;
    this.alignRight = alignRight;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.firstLine = firstLine;
    this.scrollView = scrollView;
    this.layoutPageNumberPosition = layoutPageNumberPosition;
    this.lineSettingShowPageNumber = lineSettingShowPageNumber;
    this.pdfName = pdfName;
    this.pdfNameLayout = pdfNameLayout;
    this.pdfPassword = pdfPassword;
    this.pdfPasswordLayout = pdfPasswordLayout;
    this.setPassword = setPassword;
    this.settingBorderPage = settingBorderPage;
    this.grayscaleCheckBox = grayscaleCheckBox;
    this.settingImageQuality = settingImageQuality;
    this.settingImageQualityTitle = settingImageQualityTitle;
    this.settingMargin = settingMargin;
    this.settingOrientation = settingOrientation;
    this.settingOrientationTitle = settingOrientationTitle;
    this.settingPageSize = settingPageSize;
    this.settingPageSizeTitle = settingPageSizeTitle;
    this.showPageNumber = showPageNumber;
    this.titleDialog = titleDialog;
    this.titleShowPageNumber = titleShowPageNumber;
  }

  /**
   * Abstract, so how a new view model reaches the views and the nine observable slots depends on
   * the implementation.
   */
  public abstract void setViewModel(SettingConvertPDFViewModel viewModel);
}
