// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms:play-services-ads), which no registry here
// serves: a banner's size in dp. The anchored adaptive size keeps the given width and takes a height in
// the 320x50 proportion, kept within 50 dp and the lesser of 90 dp and 15% of the screen's height.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int screenHeightDp = context.getResources().getConfiguration().screenHeightDp;
        int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
        int height = Math.max(50, Math.min(maxHeight, Math.round(width * 50f / 320f)));
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
