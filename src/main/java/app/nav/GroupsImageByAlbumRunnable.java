package app.nav;

import app.binding.ListPanelBase;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.BaseFragment;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;

public final class GroupsImageByAlbumRunnable implements Runnable {
    public final int action;
    public final GroupsImageByAlbumFragment fragment;

    public GroupsImageByAlbumRunnable(GroupsImageByAlbumFragment fragment,
                                      int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.fragment;
        switch (this.action) {
            case 0: {
                ((ListPanelBase) baseFragment.binding).listImage.scrollToPosition(0);
                return;
            }
            default: {
                baseFragment.dismissLoading();
                return;
            }
        }
    }
}
