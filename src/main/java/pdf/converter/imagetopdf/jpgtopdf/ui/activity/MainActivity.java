package pdf.converter.imagetopdf.jpgtopdf.ui.activity;

import android.os.Bundle;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.binding.CardMenuBinding;
import app.lorrolix.HostActivity;
import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * The home screen: cards to create a PDF, open the PDF files and the settings, and the banner.
 */
public class MainActivity extends HostActivity {
    public InterstitialAd interstitialAd;
    public Runnable afterAdAction;
    public boolean interstitialShown;
    public boolean isForeground;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CardMenuBinding menu = (CardMenuBinding) this.binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isForeground = true;
    }

    @Override
    public void onStop() {
        this.isForeground = false;
        super.onStop();
    }

    public final boolean isClosing() {
        return isActivityGone();
    }

    public final void onInterstitialDeferred() {
    }
}
