package app.ads;

/**
 * What an {@link InterstitialLoadCallback} reports to: the host of the interstitial ({@link InterstitialHost}).
 */
public interface Loader {
}
