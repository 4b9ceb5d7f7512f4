/*
 * HostActivity's constructor creates one handler per selector: 0 for camera, 1 for storage and 2
 * for write. Each result hands the granted flag to the activity's onPermissionResult.
 */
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
        Boolean granted;
        String permission;
        switch (this.selector) {
            case 0:
                // The Boolean is unboxed when passed to onPermissionResult's boolean parameter.
                granted = (Boolean) obj;
                target = this.activity;
                permission = "android.permission.CAMERA";
                target.onPermissionResult(permission, granted);
                return;
            case 1:
                granted = (Boolean) obj;
                target = this.activity;
                // This is a fixed key rather than a platform permission name, so overrides of
                // onPermissionResult compare against this string.
                permission = "STORAGE_PERMISSION";
                target.onPermissionResult(permission, granted);
                return;
            // Any selector other than 0 or 1 reports android.permission.WRITE_EXTERNAL_STORAGE,
            // including the 2 used for writePermissionLauncher.
            default:
                granted = (Boolean) obj;
                target = this.activity;
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                target.onPermissionResult(permission, granted);
        }
    }
}
