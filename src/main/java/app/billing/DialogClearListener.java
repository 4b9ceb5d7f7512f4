package app.billing;

import android.content.DialogInterface;

/**
 * A {@link android.content.DialogInterface.OnDismissListener} that notifies the {@link
 * IapBaseActivity} to clear its internal reference to the current {@link AlertDialog}.
 */

public final class DialogClearListener implements DialogInterface.OnDismissListener {

    public final IapBaseActivity owner;

    public DialogClearListener(IapBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.progressDialog = null;
    }

}
