/*
 * InverseBindingListener that copies a user edit from one settings view back into the view model.
 * The settings binding creates seven instances, each with its own index, and attaches them to text
 * watchers or checked-change listeners. When a view changes, onChange picks the view and the field
 * by index, reads the view, and sets the field only if both the view model and that field exist.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SettingConvertPDFViewModel;

public final class SettingChangeListener implements InverseBindingListener
{

    /**
     * Indices 0 to 2 select the confirm-password, name and password text boxes; 3 to 5 select the
     * border, grayscale and margin check boxes; any other value selects the show-page-number check
     * box.
     */
    public final int index;
    public final SettingConvertPDFBindingImpl settingBinding;

    public SettingChangeListener(SettingConvertPDFBindingImpl binding, int index)
    {
        this.index = index;
        settingBinding = binding;
    }

    // Writes the value of the edited view back into the matching view model field.
    public final void onChange()
    {
        // Example: the binding builds pdfNameTextChanged with index 1, so typing in the name box
        // lands in case 1 and stores the text in pdfName.
        int which = index;
        SettingConvertPdfBinding base = settingBinding;
        switch (which)
        {
        case 0:
        {
            String text = base.confirmPassword.getText().toString();
            SettingConvertPDFViewModel model = base.viewModel;
            // If no view model is set yet, the edit is dropped and the field keeps its old value.
            if (model != null)
            {
                ObservableField field = model.passwordConfirmation;
                if (field != null)
                {
                    // Setting the field notifies the binding, which marks that field's dirty bit
                    // and rebinds the view from the value just written.
                    field.set(text);
                }
            }
            return;
        }
        case 1:
        {
            String text = base.pdfName.getText().toString();
            SettingConvertPDFViewModel model = base.viewModel;
            if (model != null)
            {
                ObservableField field = model.pdfName;
                if (field != null)
                {
                    field.set(text);
                }
            }
            return;
        }
        case 2:
        {
            String text = base.pdfPassword.getText().toString();
            SettingConvertPDFViewModel model = base.viewModel;
            if (model != null)
            {
                ObservableField field = model.filePassword;
                if (field != null)
                {
                    field.set(text);
                }
            }
            return;
        }
        case 3:
        {
            boolean checked = base.settingBorderPage.isChecked();
            SettingConvertPDFViewModel model = base.viewModel;
            if (model != null)
            {
                ObservableField field = model.pageBorder;
                if (field != null)
                {
                    // The boolean is boxed to Boolean; the binding reads it back with safeUnbox,
                    // so a null value would count as false.
                    field.set(checked);
                }
            }
            return;
        }
        case 4:
        {
            boolean checked = base.grayscaleCheckBox.isChecked();
            SettingConvertPDFViewModel model = base.viewModel;
            if (model != null)
            {
                ObservableField field = model.grayscale;
                if (field != null)
                {
                    field.set(checked);
                }
            }
            return;
        }
        case 5:
        {
            boolean checked = base.settingMargin.isChecked();
            SettingConvertPDFViewModel model = base.viewModel;
            if (model != null)
            {
                ObservableField field = model.margin;
                if (field != null)
                {
                    field.set(checked);
                }
            }
            return;
        }
        // The binding uses index 6 for this case, but any index outside 0 to 5 ends up here.
        default:
        {
            boolean checked = base.showPageNumber.isChecked();
            SettingConvertPDFViewModel model = base.viewModel;
            if (model != null)
            {
                ObservableField field = model.showPageNumber;
                if (field != null)
                {
                    field.set(checked);
                }
            }
            return;
        }
        }
    }
}
