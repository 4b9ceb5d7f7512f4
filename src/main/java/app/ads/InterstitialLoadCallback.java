package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.jobs.JobCallback;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.MainActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Loader host;

    public InterstitialLoadCallback(JobCallback jobCallback) {
        this.host = jobCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ((JobCallback) this.host).proceed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        final Loader loader = this.host;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
            final JobCallback jobCallback = (JobCallback) loader;
            if (((MainActivity) jobCallback.activity).isClosing()) {
                return;
            }
            ((MainActivity) jobCallback.activity).interstitialAd = interstitialAd;
            if (((MainActivity) jobCallback.activity).interstitialShown) {
                return;
            }
            if (((MainActivity) jobCallback.activity).isForeground) {
                ((MainActivity) jobCallback.activity).interstitialShown = true;
                ((MainActivity) jobCallback.activity).afterAdAction = () -> jobCallback.proceed();
                interstitialAd.show((MainActivity) jobCallback.activity);
                return;
            }
            ((MainActivity) jobCallback.activity).onInterstitialDeferred();
            return;
        }
        ((JobCallback) loader).proceed();
    }
}
