/*
 * Reads the view-mode setting from the given preferences; a missing key means false.
 */
package app.ads;

import android.content.SharedPreferences;

public final class SettingsPrefs {

    public final SharedPreferences preferences;

    public SettingsPrefs(SharedPreferences prefs) {
        this.preferences = prefs;
    }

    public boolean isListViewMode() {
        return preferences.getBoolean("SETTING_VIEW_MODE", false);
    }
}
