/*
 * Reacts to the album image screen's observed data: the image list, the selection count, errors,
 * and changes to the sort field and direction. A sort change sets pendingReload and asks the image
 * view model to filter again. When the next list arrives, that flag makes it replace the adapter
 * contents and scroll to the top once the differ has applied it; other lists are submitted
 * normally. Each list delivery then posts a dismissLoading to the RecyclerView and refreshes the
 * menu.
 */
package app.nav;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import adapter.ItemAdapter;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;

import util.FileNameValidator;

public final class GroupsImageByAlbumObserver implements Observer {
    /**
     * 0 is the list, 1 only refreshes the menu, 2 is the selection count, 3 an error message, 4
     * the sort field, and any other value the sort direction.
     */
    public final int type;
    public final GroupsImageByAlbumFragment fragment;

    public GroupsImageByAlbumObserver(GroupsImageByAlbumFragment fragment,
                                      int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                List list = (List) value;
                if (fragment.pendingReload) {
                    // The flag is cleared here, so only the first list after a sort change forces
                    // the reset.
                    fragment.pendingReload = false;
                    ItemAdapter groupsAdapter = fragment.groupsAdapter;
                    GroupsImageByAlbumRunnable scrollToTop = new GroupsImageByAlbumRunnable(fragment, 0);
                    // items is replaced directly, and the differ gets a commit callback. That
                    // makes the scroll to position 0 run after the new list is applied, not before
                    // it.
                    groupsAdapter.items.clear();
                    groupsAdapter.items.addAll(list);
                    groupsAdapter.differ.submitList(list, scrollToTop);
                } else {
                    fragment.groupsAdapter.submitList(list);
                }
                // Posting defers dismissing the loading indicator until the view's message queue
                // runs it.
                fragment.binding.listImage
                        .post(new GroupsImageByAlbumRunnable(fragment, 1));
                fragment.updateMenuVisibility();
                return;
            }
            case 1: {
                fragment.updateMenuVisibility();
                return;
            }
            case 2: {
                Integer count = (Integer) value;
                if (count.intValue() > 0) {
                    fragment.binding.layoutCountItemSelect.setVisibility(View.VISIBLE);
                    StringBuffer countBuffer = fragment.countBuffer;
                    countBuffer.setLength(0);
                    // For example, a count of 3 gives "(3) " followed by the images_selected text.
                    // The shared buffer is cut to length 0 first, so no earlier text remains.
                    StringBuffer buffer = countBuffer.append("(").append(count).append(") ")
                            .append(fragment.getString(R.string.images_selected));
                    fragment.binding.countImageSelect.setText(buffer.toString());
                } else {
                    fragment.binding.layoutCountItemSelect.setVisibility(View.GONE);
                }
                if (count.intValue() > 0) {
                    // While anything is selected, the list gets bottom padding of one third of the
                    // screen height. A count of zero or less resets the padding to 0.
                    fragment.binding.listImage.setPadding(0, 0, 0,
                            FileNameValidator.getScreenHeight(fragment.getContext()) / 3);
                } else {
                    fragment.binding.listImage.setPadding(0, 0, 0, 0);
                }
                return;
            }
            case 3: {
                String message = (String) value;
                fragment.dismissLoading();
                fragment.showSnackbar(message);
                return;
            }
            case 4: {
                OrderByEnum sortOrder = (OrderByEnum) value;
                // Reference comparison is enough for enum constants. An unchanged order triggers
                // no reload.
                if (sortOrder != fragment.sortOrder) {
                    fragment.sortOrder = sortOrder;
                    fragment.pendingReload = true;
                    fragment.imageViewModel.filterImages(fragment.albumName,
                            sortOrder, fragment.ascending);
                }
                return;
            }
            default: {
                Boolean ascending = (Boolean) value;
                // A null direction is ignored, and so is one equal to the current value.
                if (ascending != null && ascending.booleanValue() != fragment.ascending) {
                    fragment.ascending = ascending;
                    fragment.pendingReload = true;
                    fragment.imageViewModel.filterImages(fragment.albumName,
                            fragment.sortOrder, ascending);
                }
                return;
            }
        }
    }
}
