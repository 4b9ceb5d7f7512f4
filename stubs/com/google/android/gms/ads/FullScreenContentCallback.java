// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms:play-services-ads),
// which no registry here serves: told what a full-screen ad does once shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
