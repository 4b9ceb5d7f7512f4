package app.jobs;

import app.ads.Loader;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.MainActivity;

/**
 * The host of an interstitial: the home screen that asked for it and the action the ad stands before, which
 * {@link #proceed()} carries out once the ad is closed or could not be had.
 */
public final class JobCallback implements Loader {
    public final MainActivity activity;
    public final Runnable action;

    public JobCallback(MainActivity activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    public final void proceed() {
        this.action.run();
    }
}
