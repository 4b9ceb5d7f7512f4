package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.p_2;

public abstract class MessageDialogBinding extends p_2 {

  public final AppCompatTextView cancelText;
  public final AppCompatTextView okText;
  public final AppCompatTextView messageText;

  public MessageDialogBinding(View _root, AppCompatTextView cancelText,
      AppCompatTextView okText, AppCompatTextView messageText) {
    super(0, _root, null);
    this.cancelText = cancelText;
    this.okText = okText;
    this.messageText = messageText;
  }
}
