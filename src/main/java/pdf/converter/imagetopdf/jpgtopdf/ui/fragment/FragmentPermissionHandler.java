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
        Boolean bool;
        String str;
        switch (this.selector) {
            case 0: {
                bool = (Boolean) obj;
                fragment = this.fragment;
                str = "android.permission.CAMERA";
                fragment.onPermissionResult(str, bool);
                return;
            }
            case 1: {
                bool = (Boolean) obj;
                fragment = this.fragment;
                str = "STORAGE_PERMISSION";
                fragment.onPermissionResult(str, bool);
                return;
            }
            default: {
                bool = (Boolean) obj;
                fragment = this.fragment;
                str = "android.permission.WRITE_EXTERNAL_STORAGE";
                fragment.onPermissionResult(str, bool);
            }
        }
    }
}
