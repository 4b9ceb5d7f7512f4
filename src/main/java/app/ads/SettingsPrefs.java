package app.ads;

import android.content.SharedPreferences;

public final class SettingsPrefs {

    public final SharedPreferences prefs;

    public SettingsPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getViewMode() {
        return prefs.getBoolean("SETTING_VIEW_MODE", false);
    }
}
