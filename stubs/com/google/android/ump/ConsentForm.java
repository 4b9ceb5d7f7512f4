// Stand-in for the User Messaging Platform's ConsentForm (com.google.android.ump:user-messaging-platform),
// which no registry here serves: the consent form, of which the app uses the dismissal listener.
package com.google.android.ump;

public interface ConsentForm {

    // Stands in for ConsentForm.OnConsentFormDismissedListener: formError is null when all went well.
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
