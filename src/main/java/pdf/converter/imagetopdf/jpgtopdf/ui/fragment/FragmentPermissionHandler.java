package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import androidx.activity.result.ActivityResultCallback;

/**
 * Forwards a permission request result to {@link BaseFragment} together with
 * the permission key chosen by the selector.
 */
public final class FragmentPermissionHandler implements ActivityResultCallback {
    public final int selector;

    public final BaseFragment fragment;

    public FragmentPermissionHandler(BaseFragment baseCropFragment, int selector) {
        this.selector = selector;
        this.fragment = baseCropFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseFragment baseCropFragment;
        Boolean bool;
        String str;
        switch (this.selector) {
            case 0: {
                bool = (Boolean) obj;
                baseCropFragment = this.fragment;
                str = "android.permission.CAMERA";
                baseCropFragment.onPermissionResult(str, bool);
                return;
            }
            case 1: {
                bool = (Boolean) obj;
                baseCropFragment = this.fragment;
                str = "STORAGE_PERMISSION";
                baseCropFragment.onPermissionResult(str, bool);
                return;
            }
            default: {
                bool = (Boolean) obj;
                baseCropFragment = this.fragment;
                str = "android.permission.WRITE_EXTERNAL_STORAGE";
                baseCropFragment.onPermissionResult(str, bool);
            }
        }
    }
}
