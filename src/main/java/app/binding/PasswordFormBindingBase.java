/*
 * Holds typed references to a password form: cancel and set-password actions, and two text fields,
 * each with its TextInputLayout, for the PDF password and its confirmation. The 0 passed to
 * ViewDataBinding means that no observable fields are tracked, so callers read and validate the
 * input directly through these fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordFormBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView actionCancel;
    
    public final AppCompatTextView actionSetPassword;
    
    public final TextInputEditText confirmPassword;
    
    public final TextInputLayout confirmPasswordLayout;
    
    public final TextInputEditText pdfPassword;
    
    public final TextInputLayout pdfPasswordLayout;

    public PasswordFormBindingBase(View view, AppCompatTextView actionCancel, AppCompatTextView actionSetPassword, TextInputEditText confirmPassword, TextInputLayout confirmPasswordLayout, TextInputEditText pdfPassword, TextInputLayout pdfPasswordLayout) {
        // Every field is final and is assigned once here.
        super(null, view, 0);
        this.actionCancel = actionCancel;
        this.actionSetPassword = actionSetPassword;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.pdfPassword = pdfPassword;
        this.pdfPasswordLayout = pdfPasswordLayout;
    }
}
