/*
 * Shows a single message with an OK button that closes it. The text goes through the arguments
 * bundle under "MESSAGE" and is read back in onViewCreated.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.DialogBase;
import pdf.converter.imagetopdf.jpgtopdf.R;

public class MessageDialog extends BaseBindingDialog<DialogBase> {

    /**
     * Builds the arguments, creates the instance and shows it through the base class's showDialog,
     * then returns the shown dialog.
     */
    public static MessageDialog showDialog(FragmentManager fragmentManager, String message) {

        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE", message);
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(arguments);
        dialog.showDialog(fragmentManager);

        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any non-null arguments bundle is accepted: a missing "MESSAGE" key shows an empty
        // string, and only null arguments dismiss the dialog.
        if (getArguments() != null) {
            String messageString = getArguments().getString("MESSAGE", "");
            binding.message.setText(messageString);
        } else {
            dismiss();
        }
        binding.actionOk.setOnClickListener(e -> dismiss());
    }
}
