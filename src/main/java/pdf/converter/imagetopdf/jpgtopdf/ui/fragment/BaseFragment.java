/*
 * Base fragment whose data-binding layout is inflated once in onCreate and returned from every
 * onCreateView, so the same view tree is reused when the view is recreated. Three
 * RequestPermission launchers are registered as field initializers, at construction and before the
 * fragment is created. Their FragmentPermissionHandler callbacks report to onPermissionResult. The
 * destroyed flag is set in onDestroyView and onDestroy and cleared in onCreateView; it feeds
 * isGone so later work can check whether the view still exists.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import android.os.Build;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import androidx.activity.result.contract.ActivityResultContracts;

import app.dialog.LoadingDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;

import androidx.navigation.NavDirections;
import androidx.navigation.NavController;

import androidx.core.content.ContextCompat;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public final ActivityResultLauncher cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new FragmentPermissionHandler(this, 0));
    public V binding;
    public boolean destroyed;
    public LoadingDialog loadingDialog;
    public final ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new FragmentPermissionHandler(this, 1));
    public final ActivityResultLauncher writePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new FragmentPermissionHandler(this, 2));

    public abstract int getLayoutId();

    public void onPermissionResult(String permission, boolean granted) {
    }

    public final void showSnackbar(String message) {
        if (getActivity() instanceof HostActivity) {
            Snackbar.make(((HostActivity) getActivity()).binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses a null parent with attachToParent false; the root is attached when onCreateView
        // returns it to the container.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        this.loadingDialog = new LoadingDialog();
        this.destroyed = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.destroyed = false;
        return this.binding.getRoot();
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
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts a request and
     * returns false, and the answer arrives later through onPermissionResult under the CAMERA key.
     * Without an activity it returns false and asks nothing.
     */
    public final boolean checkCameraPermission() {
        if (getActivity() == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        this.cameraPermissionLauncher.launch("android.permission.CAMERA");
        return false;
    }

    public final boolean checkStoragePermission(FragmentActivity activity) {
        String permission = "android.permission.READ_EXTERNAL_STORAGE";
        // From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        // Either way, the result is reported under the key STORAGE_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = "android.permission.READ_MEDIA_IMAGES";
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        this.storagePermissionLauncher.launch(permission);
        return false;
    }

    public final void dismissLoading() {
        this.loadingDialog.dismiss();
    }

    /**
     * True after onDestroyView or onDestroy until the next onCreateView, or while detached.
     */
    public final boolean isGone() {
        return this.destroyed || isDetached();
    }

    public final void navigateTo(NavDirections directions) {
        // An IllegalArgumentException, raised when the action is not reachable from the current
        // destination (for example after a repeated tap), is ignored.
        try {
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(directions.getActionId(), directions.getArguments(), null);
        } catch (IllegalArgumentException unused) {
        }
    }

    public final void showLoading() {
        this.loadingDialog.showDialog(getParentFragmentManager());
    }
}
