package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordFormBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView passwordLabel;
    
    public final AppCompatTextView confirmLabel;
    
    public final TextInputEditText passwordInput;
    
    public final TextInputLayout passwordLayout;
    
    public final TextInputEditText confirmInput;
    
    public final TextInputLayout confirmLayout;

    public PasswordFormBindingBase(View view, AppCompatTextView passwordLabel, AppCompatTextView confirmLabel, TextInputEditText passwordInput, TextInputLayout passwordLayout, TextInputEditText confirmInput, TextInputLayout confirmLayout) {
        super(null, view, 0);
        this.passwordLabel = passwordLabel;
        this.confirmLabel = confirmLabel;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
    }
}
