/*
 * Reacts to the LiveData streams of the date-grouped image screen, with kind choosing the stream
 * and how value is cast. Kinds 4 and the default handle a new sort field or direction: they set
 * pendingReload and ask the view model to sort again. Kind 0 receives the resulting image list.
 * When pendingReload is set, it replaces the adapter items and scrolls back to the top. It posts a
 * runnable that dismisses the loading indicator after the list view has handled the new data. Kind
 * 2 shows the selected count, kind 3 shows a message, and kind 1 only refreshes the menu.
 */
package app.nav;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import adapter.ItemAdapter;
import util.FileNameValidator;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByDateFragment;

public final class GroupsImageByDateObserver implements Observer<Object> {

    public final int kind;
    public final GroupsImageByDateFragment fragment;

    public GroupsImageByDateObserver(GroupsImageByDateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {

            case 0: {

                List images = (List) value;

                // pendingReload is set only when the order or direction changed, so only a
                // re-sorted list resets the scroll position. An ordinary update keeps the current
                // position.
                if (fragment.pendingReload) {
                    fragment.pendingReload = false;
                    ItemAdapter adapter = fragment.groupAdapter;
                    // scroll back to top once the reordered list is applied
                    GroupsImageByDateRunnable scrollToTop = new GroupsImageByDateRunnable(fragment, 0);
                    adapter.items.clear();
                    adapter.items.addAll(images);
                    adapter.differ.submitList(images, scrollToTop);
                } else {
                    fragment.groupAdapter.submitList(images);
                }

                // Posting to the list view delays dismissLoading until after the view's pending
                // work, so the indicator stays up while the new list is applied.
                fragment.binding.listImage.post(new GroupsImageByDateRunnable(fragment, 1));
                fragment.updateMenuVisibility();

                return;
            }

            case 1: {

                fragment.updateMenuVisibility();

                return;
            }

            case 2: {

                // Unboxed without a null check, so this stream must never emit null.
                Integer countItemSelected = (Integer) value;

                if (countItemSelected > 0) {
                    fragment.binding.layoutCountItemSelect.setVisibility(View.VISIBLE);
                    fragment.stringBuffer.setLength(0);
                    fragment.stringBuffer.append("(").append(countItemSelected).append(") ")
                            .append(fragment.getString(R.string.images_selected));
                    fragment.binding.countImageSelect.setText(fragment.stringBuffer.toString());
                } else {
                    fragment.binding.layoutCountItemSelect.setVisibility(View.GONE);
                }

                if (countItemSelected > 0) {
                    // Leaves bottom space of a third of the screen while items are selected, for
                    // example 800 px on a 2400 px tall screen, so that the last rows can scroll
                    // above the selection bar.
                    fragment.binding.listImage.setPadding(0, 0, 0,
                            FileNameValidator.getScreenHeight(fragment.getContext()) / 3);
                } else {
                    fragment.binding.listImage.setPadding(0, 0, 0, 0);
                }

                return;
            }

            case 3: {

                String message = (String) value;

                // The loading indicator is dismissed before the message is shown, so a result or
                // error message also ends any pending loading state.
                fragment.dismissLoading();
                fragment.showSnackbar(message);

                return;

            }

            case 4: {

                OrderByEnum order = (OrderByEnum) value;

                // An unchanged order is ignored, so repeated emissions of the same value do not
                // start another sort or scroll to the top.
                if (order != fragment.orderBy) {
                    fragment.orderBy = order;
                    fragment.pendingReload = true;
                    // Sorting uses the current ascending flag with the new field, and the sorted
                    // list comes back through kind 0.
                    fragment.imageViewModel.sortImages(fragment.orderBy, fragment.ascending);
                }

                return;
            }
            default: {
                Boolean ascending = (Boolean) value;

                // A null direction is ignored. Comparing the unboxed value with the current flag
                // skips sorts that would change nothing.
                if (ascending != null && ascending != fragment.ascending) {
                    fragment.ascending = ascending;
                    fragment.pendingReload = true;
                    fragment.imageViewModel.sortImages(fragment.orderBy, fragment.ascending);
                }
                return;
            }

        }
    }
}
