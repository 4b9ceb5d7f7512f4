package pdf.converter.imagetopdf.jpgtopdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.AdHelper;
import app.ads.ConsentDismissedListener;
import app.ads.ConsentState;
import app.ads.InterstitialLoadCallback;
import app.binding.CardMenuBinding;
import app.ads.InterstitialHost;
import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * The home screen: cards to create a PDF, open the PDF files and the settings, and the banner.
 */
public class MainActivity extends HostActivity {
    public InterstitialAd interstitialAd;
    public Runnable afterAdAction;
    /**
     * Once true, actions run at once without another interstitial.
     */
    public boolean interstitialShown;
    /**
     * True from onResume to onStop, so it stays true while the activity is paused.
     */
    public boolean isForeground;
    public ConsentState consentState;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CardMenuBinding menu = (CardMenuBinding) this.binding;
        // Creating a PDF and opening the PDF files may wait for an interstitial; the settings
        // never do.
        menu.createPdfCard.setOnClickListener(v -> runAfterInterstitial(() -> startActivity(new Intent(this, CreatePDFActivity.class))));
        menu.settingCard.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        menu.openPdfCard.setOnClickListener(v -> runAfterInterstitial(() -> startActivity(new Intent(this, PDFFilesActivity.class))));
        // The user's consent to ads (UMP): asked once here; no ad is requested before it allows it.
        this.consentState = new ConsentState();
        this.consentState.activity = this;
        this.consentState.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success the form shows only if it is required. Errors are only logged, and
        // canRequestAds then decides whether ads are requested.
        this.consentState.consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentDismissedListener(this.consentState, null)),
                formError -> Log.d("ConsentMsgEUHelper", String.format("%s: %s", formError.getErrorCode(), formError.getMessage())));
    }

    /**
     * Runs the action after an interstitial when AdHelper's rules and the user's consent allow one and none has
     * been shown from this screen yet; otherwise at once.
     */
    public final void runAfterInterstitial(Runnable action) {
        InterstitialHost host = new InterstitialHost(this, action);
        // Any one of these runs the action at once: an interstitial already shown, no consent, or
        // AdHelper declining.
        if (this.interstitialShown || !this.consentState.consentInformation.canRequestAds() || !AdHelper.shouldShowAds(this)) {
            host.proceed();
            return;
        }
        // The load is asynchronous; the action waits on the load's callback, which holds the host.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(host));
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
