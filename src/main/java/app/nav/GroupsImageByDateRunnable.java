/*
 * Holds the two deferred actions of the date-grouped image screen, chosen by kind: 0 scrolls the
 * image list to its first item, and any other value dismisses the loading indicator.
 */
package app.nav;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByDateFragment;

public final class GroupsImageByDateRunnable implements Runnable {

    public final int kind;

    public final GroupsImageByDateFragment fragment;

    public GroupsImageByDateRunnable(GroupsImageByDateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: {
                fragment.binding.listImage
                        .scrollToPosition(0);
                return;
            }
            // Every kind other than 0 ends here, which is how the observer's posted runnable with
            // kind 1 closes the loading indicator.
            default: {
                fragment.dismissLoading();
            }
        }
    }
}
