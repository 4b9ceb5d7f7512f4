/*
 * Selectors 0, 1 and 2 match the camera, storage and write launchers that BaseFragment registers,
 * and each result goes straight to that fragment's onPermissionResult.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import androidx.activity.result.ActivityResultCallback;

/**
 * Forwards a permission request result to {@link BaseFragment} together with
 * the permission key chosen by the selector.
 */
public final class FragmentPermissionHandler implements ActivityResultCallback {
    public final int selector;

    public final BaseFragment fragment;

    public FragmentPermissionHandler(BaseFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseFragment fragment;
        Boolean granted;
        String permission;
        switch (this.selector) {
            case 0: {
                // The Boolean is unboxed when passed to onPermissionResult's boolean parameter.
                granted = (Boolean) obj;
                fragment = this.fragment;
                permission = "android.permission.CAMERA";
                fragment.onPermissionResult(permission, granted);
                return;
            }
            case 1: {
                granted = (Boolean) obj;
                fragment = this.fragment;
                // This is a fixed key, not a platform permission name, because
                // checkStoragePermission may request READ_EXTERNAL_STORAGE or READ_MEDIA_IMAGES
                // depending on API level.
                permission = "STORAGE_PERMISSION";
                fragment.onPermissionResult(permission, granted);
                return;
            }
            // Any selector other than 0 or 1 lands here, including the 2 used for
            // writePermissionLauncher.
            default: {
                granted = (Boolean) obj;
                fragment = this.fragment;
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                fragment.onPermissionResult(permission, granted);
            }
        }
    }
}
