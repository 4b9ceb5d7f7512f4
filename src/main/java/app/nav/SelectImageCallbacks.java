/*
 * Handles results on the image selection screen for the SelectImageFragment it holds. A
 * multi-permission request result leads to one of three paths: full image access, partial access
 * or none. Each path records the access level, starts loading and shows or hides the
 * request-permission control. With partial or no access, existing background subscriptions are
 * cleared and a gallery cleanup runs, with ImageListCallback handling the result. A dialog
 * completion does what the actionType set at construction picks, and a finish event syncs the
 * selection before leaving.
 */
package app.nav;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.MutableLiveData;
import app.binding.ImageSelectBindingBase;
import imagetopdf.jobs.ImageListCallback;
import app.dialog.DismissCallback;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FinishListener;
import io.reactivex.rxjava3.core.Completable;
import jobs.GalleryCleanupAction;
import util.FileNameValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

public final class SelectImageCallbacks implements ActivityResultCallback<Map<String, Boolean>>,
        DismissCallback, FinishListener {
    public final int actionType;
    public final SelectImageFragment fragment;

    public SelectImageCallbacks(SelectImageFragment fragment, int type) {
        this.actionType = type;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> map) {
        // Full access is checked first, so if both entries are granted this branch wins;
        // Boolean.TRUE.equals treats a missing entry (null) as not granted.
        if (Boolean.TRUE.equals(map.get(Manifest.permission.READ_MEDIA_IMAGES))) {
            fragment.mainViewModel.onMediaAccessGranted();
            FileNameValidator.setFullMediaAccess(fragment.getContext(), true);
            ImageViewModel imageViewModel = fragment.imageViewModel;
            MutableLiveData checkedImages = imageViewModel.checkedOut;
            // Local images load only if nothing is checked yet; a non-empty checked list skips the
            // load.
            if (checkedImages.getValue() == null || ((List) checkedImages.getValue()).isEmpty()) {
                imageViewModel.loadLocalImages();
            }
            fragment.showLoading();
            ((ImageSelectBindingBase) fragment.binding).actionRequestImagePermission.setVisibility(View.GONE);
        } else if (Boolean.TRUE.equals(map.get(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))) {
            // Only part of the media was granted: reload from the repository
            ImageViewModel imageViewModel = fragment.imageViewModel;
            // Existing background subscriptions are dropped before the cleanup and reload are
            // subscribed.
            imageViewModel.backgroundSubscriptions.clear();
            imageViewModel.subscribeCompletable(Completable.fromAction(new GalleryCleanupAction(imageViewModel.repository, 2)),
                    new ImageListCallback(imageViewModel, 1));
            fragment.showLoading();
            FileNameValidator.setFullMediaAccess(fragment.getContext(), false);
            ((ImageSelectBindingBase) fragment.binding).actionRequestImagePermission.setVisibility(View.VISIBLE);
        } else {
            ((ImageSelectBindingBase) fragment.binding).actionRequestImagePermission.setVisibility(View.VISIBLE);
            // Same reload as the partial path, but a dialog with the denied-permission message is
            // shown afterwards.
            ImageViewModel imageViewModel = fragment.imageViewModel;
            imageViewModel.backgroundSubscriptions.clear();
            imageViewModel.subscribeCompletable(Completable.fromAction(new GalleryCleanupAction(imageViewModel.repository, 2)),
                    new ImageListCallback(imageViewModel, 1));
            fragment.showLoading();
            FileNameValidator.setFullMediaAccess(fragment.getContext(), false);
            String message = fragment.getString(R.string.message_when_storage_permission_denied);
            fragment.showPermissionDialog(message, false);
        }
    }

    @Override
    public void onCompleted() {
        // Type 1 hands the current image list to the create-PDF view model and navigates up; any
        // other value opens the system settings page for this app.
        switch (actionType) {
            case 1:
                CreatePDFFileViewModel createPDFFileViewModel = this.fragment.createPdfViewModel;
                List images = this.fragment.imageViewModel.imageListOut.getValue();
                // The copy gives the create-PDF view model its own list, so later changes to the
                // image view model's list do not reach it.
                createPDFFileViewModel.selectedFiles.postValue(new ArrayList(images));
                this.fragment.navigateUp();
                return;
            default:
                // Uri.fromParts builds "package:" plus this app's package name, which points the
                // settings intent at this app's details page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                fragment.startActivity(intent);
                return;
        }
    }

    @Override
    public void onFinish() {
        // Selection is synced before navigating up, while the fragment is still there.
        fragment.imageViewModel.syncSelection();
        fragment.navigateUp();
    }
}
