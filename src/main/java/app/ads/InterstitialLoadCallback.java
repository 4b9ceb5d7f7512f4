package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Loader host;

    public InterstitialLoadCallback(InterstitialHost jobCallback) {
        this.host = jobCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ((InterstitialHost) this.host).proceed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        final Loader loader = this.host;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
            final InterstitialHost jobCallback = (InterstitialHost) loader;
            if (jobCallback.activity.isClosing()) {
                return;
            }
            jobCallback.activity.interstitialAd = interstitialAd;
            if (jobCallback.activity.interstitialShown) {
                return;
            }
            if (jobCallback.activity.isForeground) {
                jobCallback.activity.interstitialShown = true;
                jobCallback.activity.afterAdAction = () -> jobCallback.proceed();
                interstitialAd.show(jobCallback.activity);
                return;
            }
            jobCallback.activity.onInterstitialDeferred();
            return;
        }
        ((InterstitialHost) loader).proceed();
    }
}
