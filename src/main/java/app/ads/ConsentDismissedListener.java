/*
 * Callback for a closed consent form. It logs any form error with its code and message, then runs
 * the supplied action only if the shared consent information now allows ad requests.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Runnable onDismissed;
    public final ConsentState manager;

    public ConsentDismissedListener(ConsentState consentState, Runnable runnable) {
        this.manager = consentState;
        this.onDismissed = runnable;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        ConsentState consentState = this.manager;
        if (formError != null) {
            Log.d("ConsentMsgEUHelper", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
        }
        Runnable runnable = this.onDismissed;
        // A dismissal that reported an error still runs the action when canRequestAds is true; a
        // null action is skipped.
        if (runnable != null && consentState.consentInformation.canRequestAds()) {
            runnable.run();
        }
    }
}
