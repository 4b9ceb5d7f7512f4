/*
 * Once registered as lifecycle callbacks, records each created activity in
 * MyApplication.instanceRegistry under its class and removes that entry when the same instance is
 * destroyed. A later activity of the same class overwrites the earlier entry, and the other
 * lifecycle events do nothing.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import pdf.converter.imagetopdf.jpgtopdf.MyApplication;

/**
 * Keeps {@link MyApplication#instanceRegistry}: each live activity under its class.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        MyApplication.instanceRegistry.put(activity.getClass(), activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Checking identity keeps a newer instance registered. Example: A1 created, A2 of the same
        // class created and stored over it, then A1 destroyed: the entry still holds A2.
        if (MyApplication.instanceRegistry.get(activity.getClass()) == activity) {
            MyApplication.instanceRegistry.remove(activity.getClass());
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
