package pdf.converter.imagetopdf.jpgtopdf;

import util.FileNameValidator;

import core.ActivityCallbacks;
import core.BaseApplication;

import config.DbUtil;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.HashMap;
import java.util.concurrent.Executors;

import startup.StartupTask;

import common.CameraConfig;
import common.CameraConfigProvider;

public class MyApplication extends BaseApplication implements CameraConfigProvider {
    public static final HashMap instanceRegistry = new HashMap();

    @Override
    public final void onCreate() {
        super.onCreate();
        Executors.newSingleThreadExecutor().execute(new StartupTask(4));
        FileNameValidator.todayLabel = getString(R.string.today);
        FileNameValidator.yesterdayLabel = getString(R.string.yesterday);
        // Switch to night mode 1 and re-apply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    @Override
    public final CameraConfig getCameraXConfig() {
        return DbUtil.cameraXConfig();
    }
}
