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

  public final AppCompatImageView closeImage;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView sectionText;
  public final AppCompatTextView pageSizeText;
  public final AppCompatTextView marginText;
  public final TextInputEditText fileNameInput;
  public final TextInputLayout fileNameLayout;
  public final View separator;
  public final NestedScrollView scrollView;
  public final LinearLayoutCompat optionsLayout;
  public final View divider2;
  public final TextInputEditText passwordInput;
  public final TextInputLayout passwordLayout;
  public final TextInputEditText ownerPasswordInput;
  public final TextInputLayout ownerPasswordLayout;
  public final AppCompatCheckBox encryptCheckBox;
  public final CheckBox compressCheckBox;
  public final AppCompatCheckBox grayscaleCheckBox;
  public final AppCompatTextView qualityText;
  public final AppCompatTextView qualityValueText;
  public final CheckBox pdfaCheckBox;
  public final AppCompatTextView orientationText;
  public final AppCompatTextView marginLabelText;
  public final AppCompatTextView marginValueText;
  public final AppCompatTextView sizeValueText;
  public final AppCompatCheckBox ocrCheckBox;
  public final AppCompatTextView resetText;
  public final AppCompatTextView saveText;

  public SettingConvertPDFViewModel viewModel;

  public SettingConvertPdfBinding(View _root,
      AppCompatImageView closeImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView sectionText, AppCompatTextView pageSizeText, AppCompatTextView marginText,
      TextInputEditText fileNameInput, TextInputLayout fileNameLayout, View separator,
      NestedScrollView scrollView, LinearLayoutCompat optionsLayout, View divider2,
      TextInputEditText passwordInput, TextInputLayout passwordLayout,
      TextInputEditText ownerPasswordInput, TextInputLayout ownerPasswordLayout,
      AppCompatCheckBox encryptCheckBox, CheckBox compressCheckBox,
      AppCompatCheckBox grayscaleCheckBox, AppCompatTextView qualityText,
      AppCompatTextView qualityValueText, CheckBox pdfaCheckBox, AppCompatTextView orientationText,
      AppCompatTextView marginLabelText, AppCompatTextView marginValueText,
      AppCompatTextView sizeValueText, AppCompatCheckBox ocrCheckBox,
      AppCompatTextView resetText, AppCompatTextView saveText) {
    super(null, _root, 9);
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sectionText = sectionText;
    this.pageSizeText = pageSizeText;
    this.marginText = marginText;
    this.fileNameInput = fileNameInput;
    this.fileNameLayout = fileNameLayout;
    this.separator = separator;
    this.scrollView = scrollView;
    this.optionsLayout = optionsLayout;
    this.divider2 = divider2;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.ownerPasswordInput = ownerPasswordInput;
    this.ownerPasswordLayout = ownerPasswordLayout;
    this.encryptCheckBox = encryptCheckBox;
    this.compressCheckBox = compressCheckBox;
    this.grayscaleCheckBox = grayscaleCheckBox;
    this.qualityText = qualityText;
    this.qualityValueText = qualityValueText;
    this.pdfaCheckBox = pdfaCheckBox;
    this.orientationText = orientationText;
    this.marginLabelText = marginLabelText;
    this.marginValueText = marginValueText;
    this.sizeValueText = sizeValueText;
    this.ocrCheckBox = ocrCheckBox;
    this.resetText = resetText;
    this.saveText = saveText;
  }

  public abstract void setViewModel(SettingConvertPDFViewModel viewModel);
}
