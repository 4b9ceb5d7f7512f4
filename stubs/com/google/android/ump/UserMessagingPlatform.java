// Stand-in for the User Messaging Platform's UserMessagingPlatform
// (com.google.android.ump:user-messaging-platform), which no registry here serves: the entry to consent
// information and the consent form. There is no consent service here, so an update finds consent not
// required (ads may then be requested, though none is ever served) and no form is ever shown: the
// dismissal listener is told at once, without an error. Answers arrive on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static Context consentContext;
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (consentInformation == null || consentContext != applicationContext) {
            consentContext = applicationContext;
            consentInformation = new DeviceConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormDismissedListener.onConsentFormDismissed(null));
    }

    private static final class DeviceConsentInformation implements ConsentInformation {
        private volatile boolean consentNotRequired;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                             OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            new Handler(Looper.getMainLooper()).post(() -> {
                consentNotRequired = true;
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            return consentNotRequired;
        }
    }
}
