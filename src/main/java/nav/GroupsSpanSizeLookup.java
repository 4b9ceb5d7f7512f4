package nav;

import androidx.recyclerview.widget.GridLayoutManager;

import pdf.converter.imagetopdf.jpgtopdf.enums.ImageViewTypeEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;

/**
 * The album screen's grid: a day's header takes the whole row, an image one of the two columns.
 */
public final class GroupsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GroupsImageByAlbumFragment fragment;

    public GroupsSpanSizeLookup(GroupsImageByAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.groupsAdapter.getItemViewType(position) == ImageViewTypeEnum.HEADER.value ? 2 : 1;
    }
}
