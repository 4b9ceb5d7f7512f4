/*
 * Handles the cancel and confirm buttons of a ConfirmPasswordDialog, checking the typed password
 * against the one the dialog was created with.
 */
package app.dialog;

import android.view.View;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewPdfFragment;

public final class ConfirmPasswordClickListener implements View.OnClickListener {

    public final ConfirmPasswordDialog dialog;

    public ConfirmPasswordClickListener(ConfirmPasswordDialog dialog, int position) {
        this.position = position;
        this.dialog = dialog;
    }

    public final int position;

    @Override
    public void onClick(View view) {

        ConfirmPasswordDialog confirmDialog = dialog;

        final String password;
        // Position 0 is cancel and any other position is confirm, matching the 0 and 1 that
        // ConfirmPasswordDialog passes for its two buttons.
        switch (position) {
            case 0:
                if (confirmDialog.target != null)
                    ((PreviewPdfFragment) confirmDialog.target).onPasswordCancelled();
                confirmDialog.dismiss();

                break;
            default:
                // Null text counts as an empty entry, and otherwise surrounding whitespace is
                // trimmed, so an expected "abc" accepts " abc ".
                if (confirmDialog.binding.passwordInput.getText() == null) {
                    password = "";
                } else {
                    password = confirmDialog.binding.passwordInput.getText().toString().trim();
                }

                // On a match the callback runs before the dialog closes; on a mismatch the dialog
                // stays open and only the error text is shown.
                if (password.equals(confirmDialog.password)) {
                    if (confirmDialog.callback != null)
                        confirmDialog.callback.onPasswordAccepted();

                    confirmDialog.binding.errorText.setVisibility(View.GONE);

                    confirmDialog.dismiss();
                } else {
                    confirmDialog.binding.errorText.setVisibility(View.VISIBLE);
                }

                break;
        }
    }
}
