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

    /** The file {@code name} in the folder {@code relativeDir} of the shared storage (made if missing); null if it can't be made. */
    public static java.io.File createFile(String name, String relativeDir) {
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), relativeDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new java.io.File(dir, name);
    }

    /** The folder where the parts of a PDF are written before they are merged: createFile's folder for StoragePaths.tempDir. */
    public static java.io.File getPartsDir() {
        return new java.io.File(android.os.Environment.getExternalStorageDirectory(), app.ads.StoragePaths.tempDir);
    }

    public static boolean deleteFile(String path) {
        return new java.io.File(path).delete();
    }
}
