/*
 * Declares the views of a password dialog: header, hint, error text, the password input, and the
 * cancel and confirm text views. It has no bound variables and tracks no observable fields, so
 * callers work with the views directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PasswordDialogBinding extends ViewDataBinding {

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
    super(null, _root, 0);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
    this.headerText = headerText;
    this.hintText = hintText;
    this.passwordInput = passwordInput;
  }
}
