package app.ads;

import pdf.converter.imagetopdf.jpgtopdf.ui.activity.MainActivity;

/**
 * The host of an interstitial: the home screen that asked for it and the action the ad stands before, which
 * {@link #proceed()} carries out once the ad is closed or could not be had.
 */
public final class InterstitialHost implements Loader {
    public final MainActivity activity;
    public final Runnable action;

    public InterstitialHost(MainActivity activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * Each call runs the action again, so only one of the close and load-failure paths may call
     * it.
     */
    public final void proceed() {
        this.action.run();
    }
}
