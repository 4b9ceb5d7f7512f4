/*
 * Click handler for the image selection screen. The kind passed at construction picks the action:
 * 0 acts as a back press, and any other value requests image permissions.
 */
package app.nav;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.binding.ImageSelectBindingBase;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;

public final class SelectImageClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectImageFragment fragment;

    public SelectImageClickListener(SelectImageFragment fragment, int type) {
        this.kind = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                HostActivity hostActivity;
                // Only a HostActivity receives the back press; any other host, or a detached
                // fragment, makes the click do nothing.
                if (fragment.getActivity() != null && (fragment.getActivity() instanceof HostActivity)) {
                    hostActivity = (HostActivity) fragment.getActivity();
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            default:
                // Android 14+ can grant access to only part of the media
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // The results come back through the fragment's permission launcher callback,
                    // not through this method.
                    this.fragment.permissionLauncher.launch(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED});
                    return;
                }
                ((ImageSelectBindingBase) this.fragment.binding).actionRequestImagePermission.setVisibility(View.GONE);
                return;
        }
    }
}
