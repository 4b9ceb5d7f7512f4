package app.nav;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.binding.ListPanelBase;

import adapter.ItemAdapter;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;

import util.FileNameValidator;

public final class GroupsImageByAlbumObserver implements Observer {
    public final int type;
    public final GroupsImageByAlbumFragment fragment;

    public GroupsImageByAlbumObserver(GroupsImageByAlbumFragment fragment,
                                      int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        GroupsImageByAlbumFragment groupsImageByAlbumFragment = this.fragment;
        switch (this.type) {
            case 0: {
                List list = (List) value;
                if (groupsImageByAlbumFragment.pendingReload) {
                    groupsImageByAlbumFragment.pendingReload = false;
                    ItemAdapter groupsAdapter = groupsImageByAlbumFragment.groupsAdapter;
                    GroupsImageByAlbumRunnable scrollToTop = new GroupsImageByAlbumRunnable(groupsImageByAlbumFragment, 0);
                    groupsAdapter.items.clear();
                    groupsAdapter.items.addAll(list);
                    groupsAdapter.differ.submitList(list, scrollToTop);
                } else {
                    groupsImageByAlbumFragment.groupsAdapter.submitList(list);
                }
                ((ListPanelBase) groupsImageByAlbumFragment.binding).listImage
                        .post(new GroupsImageByAlbumRunnable(groupsImageByAlbumFragment, 1));
                groupsImageByAlbumFragment.updateMenuVisibility();
                return;
            }
            case 1: {
                groupsImageByAlbumFragment.updateMenuVisibility();
                return;
            }
            case 2: {
                Integer count = (Integer) value;
                if (count.intValue() > 0) {
                    ((ListPanelBase) groupsImageByAlbumFragment.binding).layoutCountItemSelect.setVisibility(View.VISIBLE);
                    StringBuffer titleBuffer = groupsImageByAlbumFragment.titleBuffer;
                    titleBuffer.setLength(0);
                    StringBuffer buffer = titleBuffer.append("(").append(count).append(") ")
                            .append(groupsImageByAlbumFragment.getString(R.string.images_selected));
                    ((ListPanelBase) groupsImageByAlbumFragment.binding).countImageSelect.setText(buffer.toString());
                } else {
                    ((ListPanelBase) groupsImageByAlbumFragment.binding).layoutCountItemSelect.setVisibility(View.GONE);
                }
                if (count.intValue() > 0) {
                    ((ListPanelBase) groupsImageByAlbumFragment.binding).listImage.setPadding(0, 0, 0,
                            FileNameValidator.getScreenHeight(groupsImageByAlbumFragment.getContext()) / 3);
                } else {
                    ((ListPanelBase) groupsImageByAlbumFragment.binding).listImage.setPadding(0, 0, 0, 0);
                }
                return;
            }
            case 3: {
                String message = (String) value;
                groupsImageByAlbumFragment.dismissLoading();
                groupsImageByAlbumFragment.showSnackbar(message);
                return;
            }
            case 4: {
                OrderByEnum sortOrder = (OrderByEnum) value;
                if (sortOrder != groupsImageByAlbumFragment.sortOrder) {
                    groupsImageByAlbumFragment.sortOrder = sortOrder;
                    groupsImageByAlbumFragment.pendingReload = true;
                    groupsImageByAlbumFragment.imageViewModel.filterImages(groupsImageByAlbumFragment.albumName,
                            sortOrder, groupsImageByAlbumFragment.ascending);
                }
                return;
            }
            default: {
                Boolean ascending = (Boolean) value;
                if (ascending != null && ascending.booleanValue() != groupsImageByAlbumFragment.ascending) {
                    groupsImageByAlbumFragment.ascending = ascending;
                    groupsImageByAlbumFragment.pendingReload = true;
                    groupsImageByAlbumFragment.imageViewModel.filterImages(groupsImageByAlbumFragment.albumName,
                            groupsImageByAlbumFragment.sortOrder, ascending);
                }
                return;
            }
        }
    }
}
