/*
 * Handles taps on image rows in two adapters. Type 0 removes an image from ViewImageAdapter's
 * strip and from the view model; any other type toggles an item's check in ImageAndHeaderAdapter,
 * refreshes the nearest header above it and updates the album fragment's menu.
 */
package app.imagetopdf.ui;

import android.os.Handler;
import android.view.View;

import app.handlers.PositionRunnable;
import model.ImageLocal;
import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.enums.ImageViewTypeEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.ViewImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

public final class ImageItemClickListener implements View.OnClickListener {
    /**
     * Picks which adapter the field is cast to, so type and adapter must agree.
     */
    public final int type;
    public final ItemAdapter adapter;
    public final ImageLocal item;
    public final ItemViewHolder holder;

    public ImageItemClickListener(ItemAdapter adapter, ImageLocal item, ItemViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ViewImageAdapter adapter = (ViewImageAdapter) this.adapter;
                // The adapter's listener must be a ViewImageFragment, as its view model is reached
                // through it.
                ImageViewModel imageViewModel = ((ViewImageFragment) adapter.listener).imageViewModel;
                List<ImageLocal> checkedOut = imageViewModel.checkedOut.getValue();
                // The matching entry in checkedOut is unchecked before removal, so the checked
                // copy does not stay marked.
                if (checkedOut != null && checkedOut.contains(item)) {
                    checkedOut.get(checkedOut.indexOf(item)).setChecked(false);
                }
                imageViewModel.removeImage(item);
                int position = holder.getBindingAdapterPosition();
                // The strip is rebuilt only while the holder still has a valid position; a row
                // that is already gone is left alone.
                if (position >= 0 && position < adapter.getItemCount()) {
                    // A copy of the differ's current list is changed and submitted, since the
                    // differ's own list is not edited in place.
                    List<ImageLocal> strip = new ArrayList<>(adapter.differ.getCurrentList());
                    strip.remove(item);
                    adapter.submitList(strip);
                }
                break;
            default:
                ImageAndHeaderAdapter adapterImage = (ImageAndHeaderAdapter) this.adapter;
                item.setChecked(!item.checked);
                // Refresh the nearest header above this item.
                for (int i = holder.getBindingAdapterPosition(); i >= 0; i--) {
                    if (adapterImage.getItemViewType(i) == ImageViewTypeEnum.HEADER.value) {
                        // The header refresh is posted, so it runs after this click finishes and
                        // not during it.
                        new Handler().post(new PositionRunnable(i, 2, adapterImage));
                        break;
                    }
                }
                // With no group listener the menu update is skipped.
                ImageGroupListener imageGroupListener = adapterImage.groupListener;
                if (imageGroupListener != null) {
                    ((GroupsImageByAlbumFragment) imageGroupListener).updateMenuVisibility();
                    break;
                }
                break;
        }
    }
}
