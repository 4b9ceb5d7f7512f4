/*
 * Watches two text fields, chosen by index: 0 keeps the rename dialog's button in step with the
 * typed name, and any other index filters the PDF file list as the user types.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import util.FileNameValidator;

import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.RenamePDFFileDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;

public final class RenameTextWatcher implements TextWatcher {
    public final int index;
    public final Fragment fragment;

    public RenameTextWatcher(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                String name = editable.toString().trim();
                RenamePDFFileDialog renamePDFFileDialog = (RenamePDFFileDialog) fragment;
                // The button is on only for a non-empty name that FileNameValidator accepts; a
                // name for which validateName returns true turns it off again, so both checks must
                // pass.
                renamePDFFileDialog.binding.renameButton.setEnabled(!name.isEmpty() && FileNameValidator.isValid(name));
                if (!name.isEmpty() && renamePDFFileDialog.validateName(name)) {
                    renamePDFFileDialog.binding.renameButton.setEnabled(false);
                }
                return;
            default:
                ((PDFFilesFragment) fragment).filesAdapter.filter(editable.toString());
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
