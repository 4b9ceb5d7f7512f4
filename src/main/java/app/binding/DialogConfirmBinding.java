/*
 * Typed view handles for a confirmation dialog layout: a message and two action texts, with no
 * bindable variables, so the superclass tracks zero observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBinding extends ViewDataBinding {

  public final AppCompatTextView cancelText;
  public final AppCompatTextView okText;
  public final AppCompatTextView messageText;

  public DialogConfirmBinding(View _root, AppCompatTextView cancelText,
      AppCompatTextView okText, AppCompatTextView messageText) {
    super(null, _root, 0);
    this.cancelText = cancelText;
    this.okText = okText;
    this.messageText = messageText;
  }
}
