/*
 * Row holder that keeps a data binding and uses its root view as the item view.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder<V extends androidx.databinding.ViewDataBinding> extends RecyclerView.ViewHolder {

    public final V binding;

    public ItemViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
