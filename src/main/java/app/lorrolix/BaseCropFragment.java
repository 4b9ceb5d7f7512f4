package app.lorrolix;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import d.d_2;

import app.dialog.LoadingDialog;

import e2.e0_2;
import e2.w_2;

import x0.i_2;

public abstract class BaseCropFragment<V extends ViewDataBinding> extends Fragment {
    public static final int NO_VALUE = 0;
    public final ActivityResultLauncher cameraPermissionLauncher = registerForActivityResult(new d_2(0), new FragmentPermissionHandler(this, 0));
    public ViewDataBinding binding;
    public boolean destroyed;
    public LoadingDialog loadingDialog;
    public final ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(new d_2(0), new FragmentPermissionHandler(this, 1));
    public final ActivityResultLauncher writePermissionLauncher = registerForActivityResult(new d_2(0), new FragmentPermissionHandler(this, 2));

    public abstract int getLayoutId();

    public void onPermissionResult(String str, boolean z) {
    }

    public final void showSnackbar(String str) {
        if (getActivity() instanceof HostActivity) {
            Snackbar.make(((HostActivity) getActivity()).binding.i, str, 0).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.b(getLayoutInflater(), getLayoutId(), null);
        this.loadingDialog = new LoadingDialog();
        this.destroyed = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return this.binding.i;
    }

    @Override
    public final void onDestroy() {
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.destroyed = true;
        super.onDestroyView();
    }

    public final void navigateUp() {
        NavHostFragment.findNavController(this).k();
    }

    public final boolean checkCameraPermission() {
        if (getActivity() == null) {
            return false;
        }
        if (i_2.checkSelfPermission(getActivity(), "android.permission.CAMERA") == 0) {
            return true;
        }
        this.cameraPermissionLauncher.launch("android.permission.CAMERA");
        return false;
    }

    public final boolean checkStoragePermission(f0_2 activity) {
        String str = "android.permission.READ_EXTERNAL_STORAGE";
        if (Build.VERSION.SDK_INT >= 33) {
            str = "android.permission.READ_MEDIA_IMAGES";
        }
        if (i_2.checkSelfPermission(activity, str) == 0) {
            return true;
        }
        this.storagePermissionLauncher.launch(str);
        return false;
    }

    public final void dismissLoading() {
        this.loadingDialog.dismiss();
    }

    public final boolean isGone() {
        return this.destroyed || isDetached();
    }

    public final void navigateTo(e0_2 directions) {
        try {
            w_2 navController = NavHostFragment.findNavController(this);
            navController.i(directions.b(), directions.a(), null);
        } catch (IllegalArgumentException unused) {
        }
    }

    public final void showLoading() {
        this.loadingDialog.showOnce(getParentFragmentManager());
    }
}
