/*
 * A single LiveData observer for the image selection screen. The kind set at construction decides
 * how each value is handled: 0 is a group list, 1 triggers a menu refresh, 2 is a message, 3 is
 * the image list, 4 is the selected count, and any other kind is a grouping option. Each value is
 * cast to the type its kind expects, so attaching an instance to LiveData of another type throws
 * ClassCastException.
 */
package app.nav;

import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.binding.ImageSelectBindingBase;
import util.FileNameValidator;

import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.GroupsImageOption;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

public final class SelectImageObserver implements Observer {
    public final int kind;
    public final SelectImageFragment fragment;

    public SelectImageObserver(SelectImageFragment fragment, int type) {
        this.kind = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                fragment.groupAdapter.submitList(list);
                return;
            case 1:
                fragment.updateMenuItems();
                return;
            case 2:
                String message = (String) obj;
                // Loading is dismissed before the snackbar shows, so the message is not left
                // behind a loading indicator.
                fragment.dismissLoading();
                fragment.showSnackbar(message);
                return;
            case 3:
                List images = (List) obj;
                fragment.imageAdapter.submitList(images);
                ((ImageSelectBindingBase) fragment.binding).gridView.post(new app.tasks.PostedTask(fragment, 9));
                // Emptiness is reported only when both the new list and the adapter have no items.
                if (images.isEmpty() && fragment.imageAdapter.getItemCount() <= 0) {
                    fragment.mainViewModel.onImagesEmpty();
                }
                // On Android 14+ the grouped list is rebuilt whenever the image list changes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ((ImageSelectBindingBase) fragment.binding).listView.getVisibility() == View.VISIBLE) {
                    ImageViewModel imageViewModel = fragment.imageViewModel;
                    GroupsImageOption option = (GroupsImageOption) imageViewModel.groupsData.getValue();
                    if (option == GroupsImageOption.GROUP_BY_DATE) {
                        imageViewModel.loadImagesByDate();
                    } else if (option == GroupsImageOption.GROUP_BY_ALBUM) {
                        imageViewModel.refreshImages();
                    }
                }
                return;
            case 4:
                Integer count = (Integer) obj;
                if (count.intValue() > 0) {
                    ((ImageSelectBindingBase) fragment.binding).layoutCountItemSelect.setVisibility(View.VISIBLE);
                    // The shared buffer is cleared first so earlier counts do not pile up; a count
                    // of 3 gives "3 " plus the plural string, and 1 gives "1 " plus the singular
                    // string.
                    StringBuffer stringBuffer = fragment.messageBuffer;
                    stringBuffer.setLength(0);
                    stringBuffer.append(count);
                    stringBuffer.append(" ");
                    if (count.intValue() > 1) {
                        stringBuffer.append(fragment.getString(R.string.images_selected));
                    } else {
                        stringBuffer.append(fragment.getString(R.string.image_selected));
                    }
                    ((ImageSelectBindingBase) fragment.binding).countImageSelect.setText(stringBuffer.toString());
                } else {
                    ((ImageSelectBindingBase) fragment.binding).layoutCountItemSelect.setVisibility(View.GONE);
                }
                // While something is selected, the grid gets a third of the screen height as
                // bottom padding, so a 2400 px screen gives 800 px, and the list gets a fixed
                // dimension; at zero both are reset to 0.
                if (count.intValue() > 0) {
                    ((ImageSelectBindingBase) fragment.binding).gridView.setPadding(0, 0, 0, FileNameValidator.getScreenHeight(fragment.getContext()) / 3);
                    ((ImageSelectBindingBase) fragment.binding).listView.setPadding(0, 0, 0, fragment.getResources().getDimensionPixelSize(R.dimen.__100sdp));
                    return;
                } else {
                    ((ImageSelectBindingBase) fragment.binding).gridView.setPadding(0, 0, 0, 0);
                    ((ImageSelectBindingBase) fragment.binding).listView.setPadding(0, 0, 0, 0);
                    return;
                }
            default:
                GroupsImageOption groupsImageOption = (GroupsImageOption) obj;
                // The option is stored on the fragment so later code can read the current
                // grouping.
                fragment.groupsImageOption = groupsImageOption;
                // The list is visible exactly when the grid is hidden: ALL_IMAGE shows the grid,
                // and any other option shows the list.
                int listVisibility = View.GONE;
                ((ImageSelectBindingBase) fragment.binding).gridView.setVisibility(groupsImageOption == GroupsImageOption.ALL_IMAGE ? View.VISIBLE : View.GONE);
                View listView = ((ImageSelectBindingBase) fragment.binding).listView;
                if (groupsImageOption != GroupsImageOption.ALL_IMAGE) {
                    listVisibility = View.VISIBLE;
                }
                listView.setVisibility(listVisibility);
                return;
        }
    }
}
