// Stand-in for the User Messaging Platform's ConsentInformation
// (com.google.android.ump:user-messaging-platform), which no registry here serves: the user's consent
// status for ads, known once requestConsentInfoUpdate has answered.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                  OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    // True once consent is obtained or known not to be required.
    boolean canRequestAds();

    // Stands in for ConsentInformation.OnConsentInfoUpdateSuccessListener.
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    // Stands in for ConsentInformation.OnConsentInfoUpdateFailureListener.
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
