package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.p_2;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PasswordDialogBinding extends p_2 {

  public final AppCompatTextView cancelButton;
  public final AppCompatTextView confirmButton;
  public final AppCompatTextView errorText;
  public final AppCompatTextView headerText;
  public final AppCompatTextView hintText;
  public final TextInputEditText passwordInput;

  public PasswordDialogBinding(View _root,
      AppCompatTextView cancelButton, AppCompatTextView confirmButton,
      AppCompatTextView errorText, AppCompatTextView headerText, AppCompatTextView hintText,
      TextInputEditText passwordInput) {
    super(0, _root, null);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
    this.headerText = headerText;
    this.hintText = hintText;
    this.passwordInput = passwordInput;
  }
}
