package util;

import android.content.Context;

/**
 * The app's static helpers, which the minified build merged into one class and its callers import under
 * several package names; every caller points here.
 */
public final class FileNameValidator {
    public static String todayLabel;
    public static String yesterdayLabel;

    /** Stores whether ads are removed: 1 bought, 0 not bought (-1 while unknown). */
    public static void setRemoveAdsState(Context context, int state) {
        context.getSharedPreferences("ad_config_pref", 0).edit().putInt("pref_key_remove_ads", state).apply();
    }
}
