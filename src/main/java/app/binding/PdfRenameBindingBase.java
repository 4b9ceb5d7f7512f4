/*
 * Holds typed references to the rename form: cancel and rename actions, the name input and its
 * TextInputLayout. The 0 passed to ViewDataBinding means that no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PdfRenameBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView cancelButton;
    
    public final AppCompatTextView renameButton;
    
    public final TextInputEditText pdfNameInput;
    
    public final TextInputLayout pdfNameLayout;

    public PdfRenameBindingBase(View view, AppCompatTextView cancelButton, AppCompatTextView renameButton, TextInputEditText pdfNameInput, TextInputLayout pdfNameLayout) {
        // The four references are final and are set only here.
        super(null, view, 0);
        this.cancelButton = cancelButton;
        this.renameButton = renameButton;
        this.pdfNameInput = pdfNameInput;
        this.pdfNameLayout = pdfNameLayout;
    }
}
