package pdf.converter.imagetopdf.jpgtopdf.ui.activity;

import androidx.activity.result.ActivityResultCallback;

/**
 * Forwards a permission request result to {@link HostActivity} together with the
 * permission key chosen by the selector.
 */
public final class PermissionResultHandler implements ActivityResultCallback {
    public final int selector;

    public final HostActivity activity;

    public PermissionResultHandler(HostActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        HostActivity target;
        Boolean bool;
        String str;
        switch (this.selector) {
            case 0:
                bool = (Boolean) obj;
                target = this.activity;
                str = "android.permission.CAMERA";
                target.onPermissionResult(str, bool);
                return;
            case 1:
                bool = (Boolean) obj;
                target = this.activity;
                str = "STORAGE_PERMISSION";
                target.onPermissionResult(str, bool);
                return;
            default:
                bool = (Boolean) obj;
                target = this.activity;
                str = "android.permission.WRITE_EXTERNAL_STORAGE";
                target.onPermissionResult(str, bool);
        }
    }
}
