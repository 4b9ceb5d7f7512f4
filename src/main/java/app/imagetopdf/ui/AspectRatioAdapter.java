package app.imagetopdf.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AspectRatioBinding;
import app.binding.AspectRatioItemBinding;
import app.lorrolix.ItemAdapter;
import app.lorrolix.ItemViewHolder;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.AspectRatioEnum;

public final class AspectRatioAdapter extends ItemAdapter {
    public final CropImageCallbacks listener;
    public int selectedPosition = 0;

    public AspectRatioAdapter(CropImageCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_aspect_ratio;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        AspectRatioEnum aspectRatio = (AspectRatioEnum) getItem(position);
        AspectRatioItemBinding binding = (AspectRatioItemBinding) viewHolder.binding;
        binding.aspectRatio = aspectRatio;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(2);
        binding.requestRebind();
        ((AspectRatioBinding) viewHolder.binding).titleText.setSelected(position == selectedPosition);
        ((AspectRatioBinding) viewHolder.binding).titleText.setOnClickListener(new com.google.android.material.snackbar.a(2, this, viewHolder));
    }
}
