/*
 * Shows a confirmation prompt whose text travels through the fragment arguments. show() packs the
 * message under "MESSAGE", keeps the confirm callback on the instance and displays the dialog.
 * onViewCreated later reads the arguments back into the bound views and attaches click handlers to
 * both buttons.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.DialogConfirmBinding;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FinishListener;
import pdf.converter.imagetopdf.jpgtopdf.R;

public class ConfirmDialog extends BaseBindingDialog<DialogConfirmBinding> {
    public DismissCallback onConfirm;
    public FinishListener onCancel;

    /**
     * Creates, configures and displays the dialog in one call. The returned instance is already
     * added to fragmentManager under the tag "DialogConfirm", and listener is kept only in the
     * onConfirm field, not in the arguments bundle.
     */
    public static ConfirmDialog show(String message, FragmentManager fragmentManager, DismissCallback listener) {

        ConfirmDialog dialog = new ConfirmDialog();

        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE", message);
        dialog.setArguments(arguments);
        dialog.onConfirm = listener;
        dialog.show(fragmentManager, "DialogConfirm");

        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a message argument there is nothing to confirm, so the dialog closes itself, but
        // the steps below still run on the created view.
        if (getArguments() != null && getArguments().containsKey("MESSAGE")) {
            String messageString = getArguments().getString("MESSAGE", "");
            binding.messageText.setText(messageString);
        } else {
            dismiss();
        }

        // Button labels are optional overrides; when a key is absent, the text set by the layout
        // stays.
        if (getArguments() != null && getArguments().containsKey("LABEL_BT_OK")) {
            String messageString = getArguments().getString("LABEL_BT_OK", "");
            binding.okText.setText(messageString);
        }

        if (getArguments() != null && getArguments().containsKey("LABEL_BT_CANCEL")) {
            String messageString = getArguments().getString("LABEL_BT_CANCEL", "");
            binding.cancelText.setText(messageString);
        }
        // Cancel and OK share one listener class and are told apart by the second argument: 0 for
        // cancel, 1 for OK.
        binding.cancelText.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        binding.okText.setOnClickListener(new ConfirmDialogClickListener(this, 1));
    }
}
