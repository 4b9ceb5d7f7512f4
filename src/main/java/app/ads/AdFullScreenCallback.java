/*
 * Handles the lifecycle events of a shown interstitial ad for the activity reached through the
 * load callback's host. When the ad is dismissed, the activity's ad reference is cleared and,
 * unless the activity is closing, the pending afterAdAction runs once. A failed show resets the
 * shown flag and then takes the same dismissal path. A successful show stores the current time in
 * private preferences.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loader;

    public AdFullScreenCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.loader = interstitialLoadCallback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // The cast assumes the loader was built with an InterstitialHost, as the load callback's
        // constructor requires.
        final InterstitialHost host = (InterstitialHost) this.loader.host;
        // Cleared before the closing check, so a dismissed ad is never kept even when the activity
        // is finishing.
        host.activity.interstitialAd = null;
        if (host.activity.isClosing()) {
            return;
        }
        if (host.activity.afterAdAction != null) {
            host.activity.afterAdAction.run();
            // Nulled after running, so a later dismissal or failure cannot run the same action
            // twice.
            host.activity.afterAdAction = null;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        ((InterstitialHost) this.loader.host).activity.interstitialShown = false;
        // Reusing the dismissal path lets the flow continue after a failed show.
        onAdDismissedFullScreenContent();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        InterstitialHost host = (InterstitialHost) this.loader.host;
        // The apply call writes asynchronously, so the timestamp may not be on disk yet when this
        // returns.
        SharedPreferences.Editor edit = host.activity.getSharedPreferences("ad_config_pref", Context.MODE_PRIVATE).edit();
        edit.putLong("KEY_LAST_SHOW_FULL_AD", System.currentTimeMillis());
        edit.apply();
    }
}
