/*
 * Runs deferred work for the album image screen: action 0 scrolls the image list to the top, and
 * any other value dismisses the loading indicator. GroupsImageByAlbumObserver uses 0 as a differ
 * commit callback and 1 as a posted task.
 */
package app.nav;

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
        switch (this.action) {
            case 0: {
                fragment.binding.listImage.scrollToPosition(0);
                return;
            }
            default: {
                fragment.dismissLoading();
                return;
            }
        }
    }
}
