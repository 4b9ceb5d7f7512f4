package app.nav;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

/**
 * The listener of a banner made by {@code AdHelper.createBanner}, which starts it hidden: once its ad has
 * loaded, the banner is shown in the container {@code AdHelper.attachBanner} put it in.
 */
public final class BannerAdListener extends AdListener {
    public final ViewGroup container;

    public BannerAdListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void onAdLoaded() {
        View banner = this.container.getChildAt(0);
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }
}
