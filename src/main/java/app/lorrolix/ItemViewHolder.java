package app.lorrolix;

import androidx.recyclerview.widget.g2_2;

public final class ItemViewHolder extends g2_2 {

    public final androidx.databinding.p_2 binding;

    public ItemViewHolder(androidx.databinding.p_2 binding) {
        super(binding.i);
        this.binding = binding;
    }
}
