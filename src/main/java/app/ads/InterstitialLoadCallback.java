/*
 * Receives the result of an interstitial load. A failed load or a null ad calls the host's proceed
 * directly. A loaded ad gets an AdFullScreenCallback and, unless the activity is closing, is
 * stored on the activity. It is then shown right away if no interstitial was shown yet and the
 * activity is in the foreground. A background activity is told the ad was deferred instead.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Declared as Loader, but the constructor only accepts an InterstitialHost, which every method
     * casts back to.
     */
    public final Loader host;

    public InterstitialLoadCallback(InterstitialHost host) {
        this.host = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ((InterstitialHost) this.host).proceed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        final Loader loader = this.host;
        if (interstitialAd != null) {
            // The callback is attached before the closing check, so it is set even on an ad that
            // is then dropped.
            interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
            final InterstitialHost interstitialHost = (InterstitialHost) loader;
            if (interstitialHost.activity.isClosing()) {
                return;
            }
            interstitialHost.activity.interstitialAd = interstitialAd;
            // With an ad already shown, the new ad is only kept on the activity.
            if (interstitialHost.activity.interstitialShown) {
                return;
            }
            if (interstitialHost.activity.isForeground) {
                interstitialHost.activity.interstitialShown = true;
                // Runs from AdFullScreenCallback after dismissal, so the host proceeds only once
                // the ad is closed.
                interstitialHost.activity.afterAdAction = () -> interstitialHost.proceed();
                interstitialAd.show(interstitialHost.activity);
                return;
            }
            // The ad stays stored on the activity, so it can be used after the deferral.
            interstitialHost.activity.onInterstitialDeferred();
            return;
        }
        ((InterstitialHost) loader).proceed();
    }
}
