/*
 * Shows image groups, each with its photo count, and on a tap opens the group's screen through
 * navigation. The listener must be a SelectImageFragment; its groupsImageOption decides whether
 * the tap opens a single day's images or an album.
 */
package app.imagetopdf.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageListCallbacks;
import app.nav.SelectImageToGroupByDateAction;

import model.ImageGroup;
import app.binding.ItemGroupImageBinding;
import app.binding.ItemGroupImageBindingImpl;
import adapter.ItemAdapter;
import adapter.ItemDiffCallback;
import adapter.ItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.GroupsImageOption;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;

public final class GroupedImageAdapter extends ItemAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
    /**
     * One builder is reused for every bind to build the count label, so binding must stay on one
     * thread.
     */
    public final StringBuilder labelBuilder = new StringBuilder();
    public ImageListCallbacks listener;

    public GroupedImageAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_group_image;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        ImageGroup group = (ImageGroup) getItem(position);
        labelBuilder.setLength(0);
        labelBuilder.append(group.countPhotos).append(" ");
        // Only counts above 1 take the plural string; 1, and also 0, use the singular.
        if (group.countPhotos > 1) {
            labelBuilder.append(viewHolder.itemView.getContext().getString(R.string.photos));
        } else {
            labelBuilder.append(viewHolder.itemView.getContext().getString(R.string.photo));
        }
        ((ItemGroupImageBinding) viewHolder.binding).countText.setText(labelBuilder.toString());
        ItemGroupImageBindingImpl binding = (ItemGroupImageBindingImpl) viewHolder.binding;
        binding.item = group;
        synchronized (binding) {
            // Flags the new group as dirty under the binding's lock and then asks for a rebind, so
            // the group's fields are drawn on the binding's next pass.
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(2);
        binding.requestRebind();
        // a group opens its screen: a day's images, or an album's by day
        ((ItemGroupImageBinding) viewHolder.binding).itemLayout.setOnClickListener(v -> {
            SelectImageFragment fragment = (SelectImageFragment) listener;
            if (fragment.groupsImageOption == GroupsImageOption.GROUP_BY_DATE) {
                SelectImageToGroupByDateAction action = new SelectImageToGroupByDateAction();
                // The group's date is taken from its item's lastUpdatedAt and formatted as
                // day/month/year in the default locale, for example 05/03/2024.
                action.arguments.put("groupDate", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(group.item.lastUpdatedAt));
                action.arguments.put("title", group.name);
                // For date groups the fragment's own navigateTo carries the action, with the date
                // and the group name as its title.
                fragment.navigateTo(action);
            } else {
                Bundle arguments = new Bundle();
                arguments.putString("albumName", group.name);
                // Album groups pass only the album name, under the key albumName.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_selectImageFragment_to_groupImageByAlbumFragment, arguments, null);
            }
        });

    }
}
