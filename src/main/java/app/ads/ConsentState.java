/*
 * Holds the activity and consent information that ConsentDismissedListener reads after a form
 * closes.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class ConsentState {
    public Activity activity;
    public ConsentInformation consentInformation;
}
