// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which no registry here serves:
// the process's default Firebase app. As in the real library, initializeApp reads the app's Firebase
// options from its resources (the "google_app_id" string that google-services writes); without them it
// initializes nothing and returns null, and getInstance() then fails.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;
    private static Context defaultAppContext;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (defaultApp != null && defaultAppContext == applicationContext) {
            return defaultApp;
        }
        defaultApp = null;
        defaultAppContext = null;
        int id = applicationContext.getResources().getIdentifier("google_app_id", "string", applicationContext.getPackageName());
        if (id == 0) {
            Log.w("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found.");
            return null;
        }
        defaultApp = new FirebaseApp();
        defaultAppContext = applicationContext;
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }
}
