package app.imagetopdf.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageListCallbacks;
import app.nav.SelectImageToGroupByDateAction;

import model.ImageGroup;
import app.binding.ImageItemBinding;
import app.binding.ImageItemBindingImpl;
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
        ImageGroup imageItem = (ImageGroup) getItem(position);
        labelBuilder.setLength(0);
        labelBuilder.append(imageItem.countPhotos).append(" ");
        if (imageItem.countPhotos > 1) {
            labelBuilder.append(viewHolder.itemView.getContext().getString(R.string.photos));
        } else {
            labelBuilder.append(viewHolder.itemView.getContext().getString(R.string.photo));
        }
        ((ImageItemBinding) viewHolder.binding).countText.setText(labelBuilder.toString());
        ImageItemBindingImpl binding = (ImageItemBindingImpl) viewHolder.binding;
        binding.item = imageItem;
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(2);
        binding.requestRebind();
        // a group opens its screen: a day's images, or an album's by day
        ((ImageItemBinding) viewHolder.binding).itemLayout.setOnClickListener(v -> {
            SelectImageFragment fragment = (SelectImageFragment) listener;
            if (fragment.groupsImageOption == GroupsImageOption.GROUP_BY_DATE) {
                SelectImageToGroupByDateAction action = new SelectImageToGroupByDateAction();
                action.arguments.put("groupDate", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(imageItem.item.lastUpdatedAt));
                action.arguments.put("title", imageItem.name);
                fragment.navigateTo(action);
            } else {
                Bundle arguments = new Bundle();
                arguments.putString("albumName", imageItem.name);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_selectImageFragment_to_groupImageByAlbumFragment, arguments, null);
            }
        });

    }
}
