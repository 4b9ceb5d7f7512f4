/*
 * Sets up the app process. On creation it submits a StartupTask to a new single-thread executor,
 * copies the "today" and "yesterday" strings into static fields on FileNameValidator, forces the
 * light theme and registers activity lifecycle callbacks. It also serves as CameraX's
 * configuration provider, returning the default Camera2 setup.
 */
package pdf.converter.imagetopdf.jpgtopdf;

import util.FileNameValidator;

import core.ActivityCallbacks;
import core.BaseApplication;

import androidx.camera.camera2.Camera2Config;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.HashMap;
import java.util.concurrent.Executors;

import startup.StartupTask;

import androidx.camera.core.CameraXConfig;

public class MyApplication extends BaseApplication implements CameraXConfig.Provider {
    public static final HashMap instanceRegistry = new HashMap();

    @Override
    public final void onCreate() {
        super.onCreate();
        Executors.newSingleThreadExecutor().execute(new StartupTask(4));
        // These labels are assigned after the startup task is submitted, so that task may already
        // be running before they are set.
        FileNameValidator.todayLabel = getString(R.string.today);
        FileNameValidator.yesterdayLabel = getString(R.string.yesterday);
        // Always the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }
}
