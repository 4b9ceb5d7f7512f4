package pdf.converter.imagetopdf.jpgtopdf;

import util.FileNameValidator;

import core.ActivityCallbacks;
import core.BaseApplication;

import config.DbUtil;

import theme.NightModeDelegate;
import theme.NightModeDelegateImpl;

import java.lang.ref.WeakReference;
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
        if (NightModeDelegate.nightMode != 1) {
            NightModeDelegate.nightMode = 1;
            synchronized (NightModeDelegate.delegatesLock) {
                for (WeakReference reference : (Iterable<WeakReference>) NightModeDelegate.delegates) {
                    NightModeDelegate delegate = (NightModeDelegate) reference.get();
                    if (delegate != null) {
                        ((NightModeDelegateImpl) delegate).applyNightMode(true, true);
                    }
                }
            }
        }
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    @Override
    public final CameraConfig getCameraXConfig() {
        return DbUtil.cameraXConfig();
    }
}
