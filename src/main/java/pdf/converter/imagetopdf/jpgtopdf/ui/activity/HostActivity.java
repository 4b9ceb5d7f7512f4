/*
 * Base activity that inflates a data-binding layout from getLayoutId and routes back and up
 * navigation through the NavHostFragment in R.id.container. It forwards permission results to
 * onPermissionResult. The constructor registers three RequestPermission callbacks, which must
 * happen before the activity is created, and each PermissionResultHandler's selector fixes the key
 * passed on. The resumed flag is true between onResume and onPause, and the Hilt component manager
 * is built lazily on first request.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.IapBaseActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FinishListener;

import pdf.converter.imagetopdf.jpgtopdf.MyApplication;
import pdf.converter.imagetopdf.jpgtopdf.R;

public abstract class HostActivity extends IapBaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ViewDataBinding binding;
    /**
     * Selector 1, so results arrive at onPermissionResult under the key STORAGE_PERMISSION.
     */
    public final ActivityResultLauncher storagePermissionLauncher;
    /**
     * Selector 2, so results arrive under android.permission.WRITE_EXTERNAL_STORAGE.
     */
    public final ActivityResultLauncher writePermissionLauncher;
    public boolean resumed;

    public HostActivity() {
        // The camera permission callback is registered, but its launcher is not kept.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 0));
        this.storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 1));
        this.writePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 2));
        this.resumed = false;
    }

    public abstract int getLayoutId();

    /**
     * Empty hook for subclasses, called per finished request with the key chosen by the handler's
     * selector and whether it was granted.
     */
    public void onPermissionResult(String permission, boolean granted) {
    }

    /**
     * Up navigation: handles back first, then navigates to the declared parent activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        boolean handled;
        // Back handling runs first, so a FinishListener screen or the nav graph reacts before the
        // parent activity is considered.
        onBackPressed();
        Intent parentIntent = NavUtils.getParentActivityIntent(this);
        if (parentIntent != null) {
            // If the parent must live in a fresh task, the parent's ancestors and the parent
            // itself are started as a new stack and this task is finished. Otherwise the existing
            // parent is brought forward.
            if (shouldUpRecreateTask(parentIntent)) {
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (upIntent == null) {
                    upIntent = NavUtils.getParentActivityIntent(this);
                }
                if (upIntent != null) {
                    ComponentName component = upIntent.getComponent();
                    stackBuilder.addParentStack(component == null ? upIntent.resolveActivity(getPackageManager()) : component);
                    stackBuilder.addNextIntent(upIntent);
                }
                stackBuilder.startActivities();
                try {
                    // If finishAffinity throws IllegalStateException, finish closes at least this
                    // activity.
                    finishAffinity();
                } catch (IllegalStateException unused) {
                    finish();
                }
            } else {
                navigateUpTo(parentIntent);
            }
            handled = true;
        } else {
            // No parent activity is declared, so up is reported as not handled.
            handled = false;
        }
        return handled;
    }

    public final NavHostFragment getNavHostFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof NavHostFragment ? (NavHostFragment) fragment : null;
    }

    @Override
    public void onBackPressed() {
        NavHostFragment navHostFragment = getNavHostFragment();
        // When the nav back stack has entries, the first child fragment of the host may consume
        // back. Only when it is not a FinishListener does the graph pop a destination.
        if (!(navHostFragment == null || navHostFragment.getChildFragmentManager().getBackStackEntryCount() <= 0)) {
            Fragment fragment = (Fragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
            if (fragment instanceof FinishListener) {
                ((FinishListener) fragment).onFinish();
                return;
            }
            navHostFragment.getNavController().navigateUp();
        } else {
            // With no NavHostFragment or an empty nav back stack, the default activity back
            // behavior applies.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        // The binding is kept so showSnackbar in BaseBindingDialog and BaseFragment can anchor on
        // its root.
        this.binding = DataBindingUtil.setContentView(this, layoutId);
        setContentView(this.binding.getRoot());
    }

    @Override
    public final void onPause() {
        this.resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    public final void showMessage(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    // a screen with its own header (the camera, the image viewer, the editor) hides the toolbar while it is shown
    public final void onCameraScreenShown() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public final void onCameraScreenHidden() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    /**
     * An instance of cls found in the registry is finished and its entry removed before a new
     * instance is started.
     */
    public final void restartActivity(Class cls) {
        if (MyApplication.instanceRegistry.containsKey(cls)) {
            Activity activity = (Activity) MyApplication.instanceRegistry.get(cls);
            if (activity != null) {
                activity.finish();
            }
            MyApplication.instanceRegistry.remove(cls);
        }
        startActivity(new Intent(this, cls));
    }

    // Hilt's activity glue (what hilt-compiler puts in an activity's Hilt_ base): the activity component and the
    // view-model factory that builds the app's view models through it
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory from super.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
