/*
 * A password prompt dialog whose expected password and wording come from its arguments Bundle.
 * newInstance packs the password and a type into the Bundle and sets it before showing.
 * onViewCreated then reads the Bundle back to pick the header and hint strings, and wires the two
 * buttons to ConfirmPasswordClickListener, which compares the input against the stored password.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.PasswordDialogBinding;
import dialogs.PasswordAcceptedCallback;
import dialogs.PasswordDialogTarget;

import pdf.converter.imagetopdf.jpgtopdf.R;

public class ConfirmPasswordDialog extends BaseBindingDialog<PasswordDialogBinding> {

    /**
     * Expected password; it stays empty unless the arguments carry KEY_PASSWORD.
     */
    public String password = "";

    public PasswordAcceptedCallback callback;

    /**
     * Notified when the user cancels; ConfirmPasswordClickListener casts it to PreviewPdfFragment,
     * so any non-null value has to be a PreviewPdfFragment.
     */
    public PasswordDialogTarget target;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.getArguments() != null) {
            Bundle args = getArguments();
            if (args.containsKey("KEY_PASSWORD")) {
                this.password = args.getString("KEY_PASSWORD", "");
            }

            if (args.containsKey("KEY_TYPE")) {
                int type = args.getInt("KEY_TYPE");
                String headerText;
                String hintText;
                // Type 0 and any unknown type share the enter_password header and differ only in
                // the hint; type 1 uses the remove_password strings for both.
                if (type == 0) {
                    headerText = getString(R.string.enter_password);
                    hintText = getString(R.string.note_open_pdf);
                } else if (type == 1) {
                    headerText = getString(R.string.remove_password);
                    hintText = getString(R.string.note_remove_password);
                } else {
                    headerText = getString(R.string.enter_password);
                    hintText = getString(R.string.note_edit_pdf);
                }

                binding.headerText.setText(headerText);
                binding.hintText.setText(hintText);

            }
        }

        // Button positions 0 and 1 select the cancel and confirm branches of the listener.
        binding.cancelButton.setOnClickListener(new ConfirmPasswordClickListener(this, 0));

        binding.confirmButton.setOnClickListener(new ConfirmPasswordClickListener(this, 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_password;
    }

    public static ConfirmPasswordDialog newInstance(int type, FragmentManager manager, String password) {
        ConfirmPasswordDialog confirmDialog = new ConfirmPasswordDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PASSWORD", password);
        bundle.putInt("KEY_TYPE", type);
        confirmDialog.setArguments(bundle);
        confirmDialog.showDialog(manager);
        return confirmDialog;
    }
}
