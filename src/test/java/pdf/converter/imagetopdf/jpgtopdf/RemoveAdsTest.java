/*
 * Walks the remove-ads flow on a launched app: home screen, settings, purchase screen, a cancelled
 * attempt, a completed attempt, then the ad decision and a fresh launch. Each next screen is
 * started by taking the next started intent from the previous activity and building it by hand.
 * idle() runs the work posted to the main thread, so billing answers and dialogs show up. The
 * second test supplies an interstitial that fails to show and checks that the pending action still
 * runs and the activity's ad state is cleared.
 */
package pdf.converter.imagetopdf.jpgtopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.AdHelper;
import app.ads.InterstitialLoadCallback;
import app.ads.InterstitialHost;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.MainActivity;

/**
 * Remove ads: from the home screen, settings opens the purchase screen with the price; a purchase attempt ends
 * unpaid (the store stand-in cancels it) and stores nothing; a purchase the test completes is stored, turns the
 * ads off, and is restored on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Test
    public void purchaseFromSettingsRemovesAds() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // With the Play Store as installer, AdHelper shows ads at start.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        AdHelper.installerChecked = false; // AdHelper keeps its checks in statics, which outlive a test
        AdHelper.lastCheckMillis = 0;
        SharedPreferences adConfig = app.getSharedPreferences("ad_config_pref", 0);
        MainActivity home = (MainActivity) launch(app);
        assertTrue(AdHelper.shouldShowAds(home));
        boolean[] opened = new boolean[1];
        // runAfterInterstitial defers the action while an interstitial is requested.
        home.runAfterInterstitial(() -> opened[0] = true);
        assertFalse(opened[0]); // waits for the interstitial it requested
        idle();
        assertTrue(opened[0]); // none is served here

        home.findViewById(R.id.openSetting).performClick();
        Activity settings = startNext(home);
        settings.findViewById(R.id.actionRemoveAds).performClick();
        Activity purchase = startNext(settings);
        idle();
        assertFalse(latestDialog().isShowing()); // "connecting" closed once the store answered
        TextView price = purchase.findViewById(R.id.tv_price);
        assertEquals(View.VISIBLE, price.getVisibility());
        // This is the price the billing client returns in this test run.
        assertEquals("$0.99", price.getText().toString());

        purchase.findViewById(R.id.bt_choice_pay).performClick();
        idle();
        // The cancelled attempt shows the user-cancel dialog, and the stored flag reads 0, not
        // bought, rather than the -1 default.
        assertEquals(purchase.getString(R.string.iap_alert_title_user_cancel), shadowOf(latestDialog()).getTitle());
        assertEquals(0, adConfig.getInt("pref_key_remove_ads", -1));
        latestDialog().dismiss();
        idle();
        // After a cancel the purchase screen stays open, so the user can try again.
        assertFalse(purchase.isFinishing());

        // Makes the billing client complete the next purchase flow instead of cancelling it.
        BillingClient.completeNextPurchaseForTesting();
        purchase.findViewById(R.id.bt_choice_pay).performClick();
        idle();
        assertEquals(purchase.getString(R.string.iap_alert_title_success), shadowOf(latestDialog()).getTitle());
        assertEquals(1, adConfig.getInt("pref_key_remove_ads", -1));
        latestDialog().dismiss();
        idle();
        // Dismissing the success dialog closes the purchase screen.
        assertTrue(purchase.isFinishing());

        AdHelper.lastCheckMillis = 0; // past the 5-second cache of the decision
        assertFalse(AdHelper.shouldShowAds(home));
        opened[0] = false;
        home.runAfterInterstitial(() -> opened[0] = true);
        // No ad is requested, so the action runs before runAfterInterstitial returns.
        assertTrue(opened[0]); // at once: no ad requested

        // With the preferences cleared, the new launch must restore the purchase from the billing
        // client and store 1 again.
        adConfig.edit().clear().commit();
        launch(app);
        assertEquals(1, adConfig.getInt("pref_key_remove_ads", -1));
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheScreen() throws Exception {
        MainActivity home = (MainActivity) launch((MyApplication) RuntimeEnvironment.getApplication());
        boolean[] opened = new boolean[1];
        // The anonymous InterstitialAd keeps the callback it is given and fails inside show(),
        // which sends the host down the failure path.
        new InterstitialLoadCallback(new InterstitialHost(home, () -> opened[0] = true)).onAdLoaded(new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show.", "com.google.android.gms.ads"));
            }
        });
        // The action still runs, the activity drops its ad, and the ad is not marked as shown.
        assertTrue(opened[0]);
        assertNull(home.interstitialAd);
        assertFalse(home.interstitialShown);
    }

    private static Activity launch(MyApplication app) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the start-up work posted to the main looper before the caller continues.
        idle();
        return activity;
    }

    private static Activity startNext(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    private static AlertDialog latestDialog() {
        // The most recent AlertDialog created in the test, cast from Robolectric's dialog type.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
