package app.billing;

import android.content.DialogInterface;

/**
 * A {@link android.content.DialogInterface.OnDismissListener} that finishes its parent {@link
 * IapBaseActivity} once it is dismissed if finishOnDismiss is true.
 */

public final class DialogFinishListener implements DialogInterface.OnDismissListener {

    public final IapBaseActivity activity;

    public final boolean finishOnDismiss;

    public DialogFinishListener(IapBaseActivity activity, boolean finishOnDismiss) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (finishOnDismiss) {
            activity.finish();
        }
    }

}
