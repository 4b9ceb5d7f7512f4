package app.lorrolix;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.IapBaseActivity;

import d.d_2;

import pdf.converter.imagetopdf.jpgtopdf.MyApplication;
import pdf.converter.imagetopdf.jpgtopdf.R;

import tools.DbUtil;

import w0.k0_2;

public abstract class HostActivity extends IapBaseActivity {
    public ViewDataBinding binding;
    public final ActivityResultLauncher storagePermissionLauncher;
    public final ActivityResultLauncher writePermissionLauncher;
    public boolean resumed;

    public HostActivity() {
        // The camera permission callback is registered, but its launcher is not kept.
        registerForActivityResult(new d_2(0), new PermissionResultHandler(this, 0));
        this.storagePermissionLauncher = registerForActivityResult(new d_2(0), new PermissionResultHandler(this, 1));
        this.writePermissionLauncher = registerForActivityResult(new d_2(0), new PermissionResultHandler(this, 2));
        this.resumed = false;
    }

    public abstract int getLayoutId();

    public void onPermissionResult(String str, boolean z) {
    }

    /**
     * Up navigation: handles back first, then navigates to the declared parent activity.
     */
    @Override
    public boolean h() {
        boolean z;
        onBackPressed();
        Intent parentIntent = DbUtil.getParentActivityIntent(this);
        if (parentIntent != null) {
            if (shouldUpRecreateTask(parentIntent)) {
                k0_2 stackBuilder = new k0_2(this);
                Intent upIntent = DbUtil.getParentActivityIntent(this);
                if (upIntent == null) {
                    upIntent = DbUtil.getParentActivityIntent(this);
                }
                if (upIntent != null) {
                    ComponentName component = upIntent.getComponent();
                    stackBuilder.a(component == null ? upIntent.resolveActivity(((Context) stackBuilder.f).getPackageManager()) : component);
                    stackBuilder.d.add(upIntent);
                }
                stackBuilder.c();
                try {
                    int compatField = w0.f_2.a_2;
                    finishAffinity();
                } catch (IllegalStateException unused) {
                    finish();
                }
            } else {
                navigateUpTo(parentIntent);
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public final NavHostFragment getNavHostFragment() {
        Fragment B = c.a().B(R.id.container);
        return B instanceof NavHostFragment ? (NavHostFragment) B : null;
    }

    @Override
    public void onBackPressed() {
        NavHostFragment navHostFragment = getNavHostFragment();
        if (!(navHostFragment == null || navHostFragment.getChildFragmentManager().d == null || navHostFragment.getChildFragmentManager().d.size() <= 0)) {
            Fragment fragment = (Fragment) navHostFragment.getChildFragmentManager().c.f().get(0);
            if (fragment instanceof FinishListener) {
                ((FinishListener) fragment).onFinish();
                return;
            }
            navHostFragment.s().k();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        setContentView(layoutId);
        this.binding = DataBindingUtil.a((ViewGroup) getWindow().getDecorView().findViewById(16908290), 0, layoutId);
        setContentView(this.binding.i);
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

    public final void showMessage(String str) {
        if (f() != null) {
            f().q(str);
        }
    }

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
}
