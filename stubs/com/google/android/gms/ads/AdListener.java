// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads), which no registry
// here serves: told whether a banner's ad loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
