// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config), which
// no registry here serves: the default app's remote config. Nothing is fetched here and the app sets no
// in-app defaults, so every key reads as the static default.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

public final class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;
    private static FirebaseApp instanceApp;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instanceApp != app) {
            instance = new FirebaseRemoteConfig();
            instanceApp = app;
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        // The key is ignored; the library would return an activated or in-app default value for it
        // before falling back to false.
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
