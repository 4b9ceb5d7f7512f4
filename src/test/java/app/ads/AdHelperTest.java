/*
 * Each test starts from a Play Store install in the Berlin time zone with US English, after
 * resetting AdHelper's static installer flag. The @After method restores the zone and locale that
 * were captured when the test instance was created. decide() zeroes the last-check time before
 * every query, so each assertion recomputes the decision instead of reusing a cached one.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.TimeZone;

/**
 * AdHelper's rules on a device from the Play Store that would show ads: the remove-ads states turn them off,
 * and so do the time zones and languages of the countries where they are not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private final TimeZone timeZone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private Context context;

    @Before
    public void playStoreInstall() {
        context = RuntimeEnvironment.getApplication();
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        // Clearing the static flag makes AdHelper check the installer again, so it sees this
        // test's installer name.
        AdHelper.installerChecked = false;
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        TimeZone.setDefault(timeZone);
        Locale.setDefault(locale);
    }

    @Test
    public void removeAdsStates() {
        SharedPreferences adConfig = context.getSharedPreferences("ad_config_pref", 0);
        assertEquals(true, decide());
        // A stored 0 (not bought) still shows ads.
        adConfig.edit().putInt("pref_key_remove_ads", 0).commit();
        assertEquals(true, decide());
        // A 24-hour removal that ended one second ago has expired. The next one, a minute in the
        // future, hides ads.
        adConfig.edit().putLong("pref_key_remove_ads_24h", System.currentTimeMillis() - 1000).commit();
        assertEquals(true, decide());
        adConfig.edit().putLong("pref_key_remove_ads_24h", System.currentTimeMillis() + 60_000).commit();
        assertEquals(false, decide());
        // Removing the 24-hour key ensures the final false comes from the bought state alone.
        adConfig.edit().remove("pref_key_remove_ads_24h").putInt("pref_key_remove_ads", 1).commit();
        assertEquals(false, decide());
    }

    @Test
    public void timeZonesAndLanguages() {
        String[] zones = {"Asia/Tehran", "Asia/Damascus", "Europe/Tirane"};
        boolean[] shown = {false, false, true};
        for (int i = 0; i < zones.length; i++) {
            TimeZone.setDefault(TimeZone.getTimeZone(zones[i]));
            assertEquals(zones[i], shown[i], decide());
        }
        // Berlin is restored so the locale checks below are not decided by a restricted zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // new Locale("fa") has no country, so the language by itself must turn ads off.
        for (Locale restricted : new Locale[]{new Locale("fa"), new Locale("ar", "SY")}) {
            Locale.setDefault(restricted);
            assertEquals(restricted.toString(), false, decide());
        }
    }

    private boolean decide() {
        AdHelper.lastCheckMillis = 0; // past the 5-second cache
        return AdHelper.shouldShowAds(context);
    }
}
