/*
 * Decides whether banner ads may be shown and places a banner in a container to match.
 * createBanner builds an adaptive AdView, starts loading it and leaves it hidden. attachBanner
 * asks shouldShowAds, then either moves the view into the container and shows it, or hides the
 * container. shouldShowAds runs a chain of checks and stops adding vetoes once one fails: the
 * remote config flag, stored removal preferences, mobile country code, installer, emulator
 * markers, time zone, locales and VPN. The verdict is cached for 5 seconds, while the installer,
 * emulator and VPN results stay cached in static fields for the life of the process.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;
import java.util.TimeZone;

import app.nav.BannerAdListener;

public abstract class AdHelper {
    /**
     * Only meaningful once installerChecked is true; together the two fields make the installer
     * lookup run once per process.
     */
    public static boolean installedFromPlayStore;
    public static boolean installerChecked;
    /**
     * Time of the last full evaluation; it starts at 0, so the first call always evaluates.
     */
    public static long lastCheckMillis;
    /**
     * Null until the first emulator check; true means the device matched an emulator marker, which
     * vetoes ads.
     */
    public static Boolean emulatorCache;
    /**
     * Null until the first successful network scan; true if a VPN network existed at that moment,
     * and it is never refreshed afterwards.
     */
    public static Boolean vpnCache;
    /**
     * Verdict returned between evaluations; written only together with lastCheckMillis.
     */
    public static boolean adsAllowed;

    /**
     * A null container is ignored, and any exception is swallowed, leaving the views as they were
     * at that point.
     */
    public static void attachBanner(Context context, ViewGroup viewGroup, AdView adView) {
        if (viewGroup != null) {
            try {
                if (adView != null && shouldShowAds(context)) {
                    // If the ad is already in this container, nothing changes; otherwise its old
                    // parent is emptied of all children so addView does not throw for a view that
                    // still has a parent.
                    if (adView.getParent() != null) {
                        if (adView.getParent() == viewGroup) {
                            return;
                        }
                        ((ViewGroup) adView.getParent()).removeAllViews();
                    }
                    // 0 is View.VISIBLE; the container is cleared so it holds only the ad.
                    viewGroup.setVisibility(0);
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                } else {
                    // 8 is View.GONE, used when the ad view is null or ads are not allowed.
                    viewGroup.setVisibility(8);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * A null context returns false without touching the cache.
     */
    public static boolean shouldShowAds(Context context) {
        boolean allowAds;
        if (context == null) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Calls within 5000 ms reuse the previous verdict, even if preferences changed; e.g. last
        // check at 10000 gives the cached value at 14000 and a new evaluation at 15001.
        if (currentTimeMillis - lastCheckMillis > 5000) {
            // allowAds2 is the running verdict; allowAds is reused as scratch for each single
            // check.
            boolean allowAds2 = true;
            try {
                FirebaseApp.initializeApp(context);
                allowAds = FirebaseRemoteConfig.getInstance().getBoolean("show_ads");
            } catch (Exception e) {
                Log.d("firebasecfg", e.getMessage(), e);
                // If remote config cannot be read, this check does not block ads.
                allowAds = true;
            }
            if (!allowAds) {
                allowAds2 = false;
            } else {
                // A value of 1 means permanent removal; the _24h entry holds an expiry time in
                // milliseconds, and ads stay off until the clock passes it.
                if (context.getSharedPreferences("ad_config_pref", 0).getInt("pref_key_remove_ads", -1) == 1) {
                    allowAds2 = false;
                } else if (context.getSharedPreferences("ad_config_pref", 0).getLong("pref_key_remove_ads_24h", 0L) > System.currentTimeMillis()) {
                    allowAds2 = false;
                }
            }
            if (allowAds2) {
                // Two mobile country codes from the current configuration veto ads.
                int mcc = context.getResources().getConfiguration().mcc;
                if (mcc == 432 || mcc == 417) {
                    allowAds2 = false;
                }
            }
            if (allowAds2) {
                try {
                    // A failed lookup disables ads for this evaluation but leaves installerChecked
                    // false, so it is retried on the next evaluation.
                    if (installerChecked) {
                        allowAds = installedFromPlayStore;
                    } else {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName("pdf.converter.imagetopdf.jpgtopdf");
                        installerChecked = true;
                        allowAds = installerPackageName == null ? false : installerPackageName.equals("com.android.vending");
                        installedFromPlayStore = allowAds;
                    }
                    if (!allowAds) {
                        allowAds2 = false;
                    }
                } catch (Exception e3) {
                    Log.d("musicAds", "check install from google error: " + e3.getMessage(), e3);
                    allowAds2 = false;
                }
            }
            if (allowAds2) {
                Boolean bool = emulatorCache;
                if (bool != null) {
                    allowAds = bool;
                } else {
                    // True only when no emulator marker matches, so allowAds false here means a
                    // real device; BRAND and DEVICE count only if both start with "generic".
                    if ((!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic")) && !Build.FINGERPRINT.startsWith("generic") && !Build.FINGERPRINT.startsWith("unknown") && !Build.HARDWARE.contains("goldfish") && !Build.HARDWARE.contains("ranchu") && !Build.HARDWARE.contains("vbox86") && !Build.MODEL.contains("google_sdk") && !Build.MODEL.contains("Emulator") && !Build.MODEL.contains("Android SDK built for x86") && !Build.MODEL.toLowerCase().contains("droid4x") && !Build.MANUFACTURER.contains("Genymotion") && !Build.PRODUCT.contains("sdk_google") && !Build.PRODUCT.contains("google_sdk") && !Build.PRODUCT.equalsIgnoreCase("sdk") && !Build.PRODUCT.contains("sdk_x86") && !Build.PRODUCT.contains("sdk_gphone64_arm64") && !Build.PRODUCT.contains("vbox86p") && !Build.PRODUCT.contains("emulator") && !Build.PRODUCT.contains("simulator") && !Build.HOST.equalsIgnoreCase("Build2")) {
                        allowAds = false;
                    } else {
                        allowAds = true;
                    }
                    emulatorCache = allowAds;
                }
                if (allowAds) {
                    allowAds2 = false;
                }
            }
            if (allowAds2) {
                TimeZone timeZone = TimeZone.getDefault();
                if (timeZone != null) {
                    // 12600000 ms is 3.5 hours, a raw offset of UTC+3:30.
                    if (timeZone.getRawOffset() == 12600000) {
                        allowAds2 = false;
                    } else {
                        String id = timeZone.getID();
                        if (id != null) {
                            String lowerCase = id.toLowerCase();
                            // "tirane" is excluded because "europe/tirane" also contains "iran".
                            if (lowerCase.contains("tehran") || lowerCase.contains("damascus") || (lowerCase.contains("iran") && !lowerCase.contains("tirane"))) {
                                allowAds2 = false;
                            }
                        }
                    }
                }
                // The default locale is checked first, then every system locale.
                if (allowAds2 && isRestrictedLocale(Locale.getDefault())) {
                    allowAds2 = false;
                }
                if (allowAds2) {
                    try {
                        if (Build.VERSION.SDK_INT >= 24) {
                            LocaleList locales = null;
                            try {
                                // System-wide locales are preferred, with the app configuration as
                                // a fallback; any exception in this block leaves the verdict
                                // unchanged.
                                locales = Resources.getSystem().getConfiguration().getLocales();
                            } catch (Exception unused) {
                                locales = context.getResources().getConfiguration().getLocales();
                            }
                            if (locales != null) {
                                for (int i = 0; i < locales.size(); i++) {
                                    if (isRestrictedLocale(locales.get(i))) {
                                        allowAds2 = false;
                                        break;
                                    }
                                }
                            }
                        } else if (isRestrictedLocale(context.getResources().getConfiguration().locale)) {
                            allowAds2 = false;
                        }
                    } catch (Exception unused2) {
                    }
                }
                if (allowAds2) {
                    try {
                        Boolean bool2 = vpnCache;
                        if (bool2 == null) {
                            boolean z = false;
                            // Scans every network for transport 4
                            // (NetworkCapabilities.TRANSPORT_VPN) and stops at the first match; an
                            // exception leaves ads allowed and the cache null, so the scan is
                            // retried.
                            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                            Network[] allNetworks = connectivityManager.getAllNetworks();
                            int i2 = 0;
                            while (true) {
                                if (i2 >= allNetworks.length) {
                                    break;
                                }
                                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(allNetworks[i2]);
                                if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                                    z = true;
                                    break;
                                }
                                i2++;
                            }
                            vpnCache = z;
                            bool2 = Boolean.valueOf(z);
                        }
                        if (bool2.booleanValue()) {
                            allowAds2 = false;
                        }
                    } catch (Exception unused3) {
                    }
                }
            }
            adsAllowed = allowAds2;
            lastCheckMillis = currentTimeMillis;
        }
        return adsAllowed;
    }

    /**
     * Null gives false; otherwise true for language "fa" or country "IR" or "SY", ignoring case.
     */
    public static boolean isRestrictedLocale(Locale locale) {
        if (locale == null) {
            return false;
        }
        return "fa".equalsIgnoreCase(locale.getLanguage()) || "IR".equalsIgnoreCase(locale.getCountry()) || "SY".equalsIgnoreCase(locale.getCountry());
    }

    /**
     * The ad width in dp is widthPixels divided by density, truncated; e.g. 1080 px at density
     * 2.75 gives 392 dp. The view uses the application context, and the activity is used only for
     * sizing. It starts as GONE and begins loading at once.
     */
    public static AdView createBanner(FragmentActivity fragmentActivity, String str, BannerAdListener adListener) {
        AdView adView = new AdView(fragmentActivity.getApplicationContext());
        WindowManager windowManager = fragmentActivity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragmentActivity, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        adView.setAdUnitId(str);
        adView.setAdListener(adListener);
        adView.setVisibility(8);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
