/*
 * Shows the aspect ratio choices for cropping and keeps one of them highlighted at
 * selectedPosition. A tap moves the highlight and sends that choice's ratio to the crop view of
 * the CropImageFragment passed in as listener, inverting it when the horizontal orientation is
 * checked. The listener must really be a CropImageFragment, because the tap handler casts it to
 * reach its binding.
 */
package app.imagetopdf.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AspectRatioBinding;
import app.binding.AspectRatioItemBinding;
import app.binding.ImageEditBinding;
import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.AspectRatioEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CropImageFragment;

public final class AspectRatioAdapter extends ItemAdapter {
    public final CropImageCallbacks listener;
    /**
     * Index of the highlighted row; starts at 0, so the first ratio is highlighted before any tap.
     */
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
        // The dirty flag is set under the binding's own lock and then a rebind is requested, so
        // the new ratio is drawn on the binding's next pass and not at once.
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(2);
        binding.requestRebind();
        ((AspectRatioBinding) viewHolder.binding).titleText.setSelected(position == selectedPosition);
        // the chosen ratio is selected and the crop frame takes it, turned for landscape
        ((AspectRatioBinding) viewHolder.binding).titleText.setOnClickListener(v -> {
            int previous = selectedPosition;
            // Read when the tap happens, not taken from the bound position, because rows may have
            // moved since this holder was bound.
            selectedPosition = viewHolder.getBindingAdapterPosition();
            // Both the old and the new row are rebound, so the old one loses its selected state
            // and the new one gains it in onBindViewHolder.
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            ImageEditBinding cropBinding = (ImageEditBinding) ((CropImageFragment) listener).binding;
            float ratio = aspectRatio.ratio;
            // A ratio of 0 is passed on unchanged, which also avoids dividing by zero; otherwise
            // horizontal flips it, so 0.75 becomes about 1.333.
            if (ratio != 0 && cropBinding.orientationGroup.getCheckedRadioButtonId() == R.id.orientationHorizontal) {
                ratio = 1 / ratio;
            }
            cropBinding.cropView.setTargetAspectRatio(ratio);
        });
    }
}
